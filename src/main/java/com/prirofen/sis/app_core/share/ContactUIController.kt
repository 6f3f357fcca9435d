/*
 * Tracks a selection count for a commit control; each change of count notifies both derived
 * properties, the total (count times page size) and the enabled flag, which is true only above
 * zero.
 */
package com.prirofen.sis.app_core.share

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.prirofen.sis.BR
import com.prirofen.sis.app_core.utils.UserManager

class ContactUIController : BaseObservable() {

    @get:Bindable
    val commitCount: Int
        get() = count * UserManager.getPageSize()

    @get:Bindable
    val isCommitEnabled: Boolean
        get() = count > 0

    var count = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.commitCount)
            notifyPropertyChanged(BR.commitEnabled)
        }


    var index = 0


}
