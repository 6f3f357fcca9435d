/*
 * Observable refund price text; each assignment notifies BR.price so bound views show the new
 * value.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable

class RefundPriceAmountDTO(price: String) : BaseObservable() {

    @get:Bindable
    var price: String = price
        set(value) {
            field = value
            notifyPropertyChanged(BR.price)
        }
}
