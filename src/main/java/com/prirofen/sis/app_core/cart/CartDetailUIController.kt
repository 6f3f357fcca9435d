package com.prirofen.sis.app_core.cart

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.prirofen.sis.BR
import com.prirofen.sis.app_core.order.SkuOrderItemDTO

class CartDetailUIController(
    val productId: String,
    item: SkuOrderItemDTO) : BaseObservable() {

    /**
     * Bindable so the layout updates as soon as the stock check finishes.
     */
    @get:Bindable
    var hasAvailableStock = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasAvailableStock)
        }

    /**
     * Replaced with a filled-in copy when the order is committed; also read for the header rows.
     */
    var item: SkuOrderItemDTO = item

    /**
     * Size-chart picture of the product (its spec image); empty when it has none.
     */
    var sizePicUrl: String = ""

}
