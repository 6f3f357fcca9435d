/*
 * Data-binding model for one product row with a count that the user steps up and down, plus
 * derived labels and a subtotal.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.utils.kt.roundTo2DecimalDouble

class AfterSaleDefaultProductDTO(private val image: String, private val title: String, private val sizeInfo: String,
                                 private val unitPrice: Double, private val editable: Boolean, private val maxCount: Int) : BaseObservable() {
    @get:Bindable
    var count = maxCount
        set(count) {
            field = count
            // Also notifies the derived canIncrease and subtotal, so views bound to them refresh
            // with the count.
            notifyPropertyChanged(BR.count)
            notifyPropertyChanged(BR.canIncrease)
            notifyPropertyChanged(BR.subtotal)
        }

    fun getImage(): String {
        return image
    }

    fun getTitle(): String {
        return title
    }

    fun getSizeAndCount(): String {
        return "$sizeInfo * $count"
    }

    fun getBrokenSizePriceText(): String {
        return "断码价 ¥$unitPrice"
    }

    @get:Bindable
    val subtotal: String
        get() = java.lang.Double.toString((unitPrice * count).roundTo2DecimalDouble())

    @get:Bindable
    val canDecrease: Boolean
        get() = count > 1

    fun decrement() {
        // At count 1 this does nothing, so decrement() never takes the count below one.
        if (canDecrease) {
            count -= 1
        }
    }

    @get:Bindable
    val canIncrease: Boolean
        get() = count < maxCount

    fun increment() {
        // At maxCount this does nothing, so increment() never goes past the starting count.
        if (canIncrease) {
            count += 1
        }
    }

    /**
     * Without count controls the style info takes the bottom end corner of the row.
     */
    fun alignStyleInfoToParent(): Boolean = !editable

    fun isEditable(): Boolean {
        return editable
    }
}
