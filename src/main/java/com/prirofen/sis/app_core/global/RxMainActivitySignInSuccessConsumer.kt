/*
 * Shows the sign-in dialog for a successful response. accept casts its value to
 * BaseResponseEntity, so any other type throws ClassCastException. Only code 0 with non-null data
 * continues: Gson parses the string form of data into a SignInEntity, which is shown with the
 * activity's dialogContext and the value 2.
 */
package com.prirofen.sis.app_core.global

import com.prirofen.sis.app_core.home.entity.SignInEntity
import com.prirofen.sis.app_core.utils.DialogUtils
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.google.gson.Gson

import io.reactivex.functions.Consumer

private class SignInSuccessConsumer<T>(val activity: RxMainActivity) : Consumer<T> {
    override fun accept(t: T) {
        var entity: BaseResponseEntity<*> = t as BaseResponseEntity<*>
        if (entity?.code == 0) {
            if (entity.data != null) {
                DialogUtils.getInstance().showSignInDialog(activity.dialogContext, Gson().fromJson(entity.data.toString(), SignInEntity::class.java),
                        2)
            }
        }
    }
}
