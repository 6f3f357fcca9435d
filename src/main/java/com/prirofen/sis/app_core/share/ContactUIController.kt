package com.prirofen.sis.app_core.share

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.prirofen.sis.BR
import com.prirofen.sis.app_core.utils.UserManager

class ContactUIController : BaseObservable() {

    @get:Bindable
    val total: Int
        get() = count * UserManager.getPageSize()

    @get:Bindable
    val hasCount: Boolean
        get() = count > 0

    var count = 0
        set(value) {
            // Both bindable getters derive from count, so each change notifies both.
            field = value
            notifyPropertyChanged(BR.s)
            notifyPropertyChanged(BR.z)
        }


    var index = 0


}
