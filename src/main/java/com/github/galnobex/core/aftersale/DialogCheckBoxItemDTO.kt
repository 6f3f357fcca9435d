/*
 * Checkbox row model for an after-sale reason dialog, pairing a display name with an
 * EAfterSaleReasonType value.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.github.galnobex.core.aftersale.enums.EAfterSaleReasonType

class DialogCheckBoxItemDTO (
    val reasonName: String,
        @EAfterSaleReasonType
    val reasonType: Int
) : BaseObservable() {

    @get:Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            // Notifies on every assignment, even an unchanged value, so bound checkboxes refresh.
            notifyPropertyChanged(BR.checked)
        }
}
