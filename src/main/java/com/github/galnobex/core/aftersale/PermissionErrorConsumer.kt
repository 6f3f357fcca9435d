/*
 * Shows a long toast with a fixed permission-error message when the permission request fails. The
 * ErrorDTO is not used in the text, but a null one throws NullPointerException at the !! check.
 */
package com.github.galnobex.core.aftersale

import android.support.v4.app.FragmentActivity
import android.widget.Toast

import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.exception.ErrorDTO

import io.reactivex.functions.Consumer

class PermissionErrorConsumer(private val activity: FragmentActivity) : Consumer<ErrorDTO> {
    private fun showPermissionError(errorDTO: ErrorDTO) {
        ToastCompat.makeText(activity, "权限异常", Toast.LENGTH_LONG).show()
    }

    @Throws(Exception::class)
    override fun accept(t: ErrorDTO?) {
        showPermissionError(t!!)
    }

}
