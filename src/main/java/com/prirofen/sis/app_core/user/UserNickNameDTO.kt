/*
 * Observable nickname holder for data binding; each assignment notifies bound views through
 * BR.nickName so the layout refreshes.
 */
package com.prirofen.sis.app_core.user

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR

class UserNickNameDTO : BaseObservable() {
        var nickName: String = ""
                @Bindable get

                set(value) {
                        field = value
                        notifyPropertyChanged(BR.nickName)
                }
}
