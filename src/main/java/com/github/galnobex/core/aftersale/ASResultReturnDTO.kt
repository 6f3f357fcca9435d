/*
 * Data-binding model for the return-shipping details of an after-sale result. Setting the express
 * company or number notifies bound views, and the getters substitute na() text for absent values.
 * When built from an entity, it copies express details only if the entity says they are shown, and
 * the recipient is null.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.utils.kt.na

class ASResultReturnDTO(
    private val applyId: String, private val recipient: ASResultReturnRecipientDTO?
) : BaseObservable() {

    private var expressNumber : String? = null
    private var expressCompany : String? = null
    private var expressFreight : String? = null

    constructor(entity: AfterSaleResultEntity) : this(entity.orderId(), null) {
        if(entity.isExpressInfoShow()) {
            setExpressCompany(entity.expressCompany())
            setExpressNumber(entity.expressNumber())
            // Freight is assigned without a change notification, since it has no bindable getter.
            expressFreight = entity.expressFreight()
        }
    }

    fun getApplyId() = applyId

    fun setExpressNumber(expressNumber: String?){
        this.expressNumber = expressNumber
        notifyPropertyChanged(BR.expressNumber)
    }

    fun setExpressCompany(expressCompany: String?){
        this.expressCompany = expressCompany
        notifyPropertyChanged(BR.expressCompany)
    }

    /**
     * Reads the raw fields, so the placeholder text returned by the display getters never counts
     * as filled.
     */
    fun isExpressInfoFilled() : Boolean = !expressCompany.isNullOrEmpty() && !expressNumber.isNullOrEmpty()

    @Bindable
    fun getExpressNumber(): String {
        return expressNumber ?: expressNumber.na()
    }

    @Bindable
    fun getExpressCompany(): String {
        return expressCompany ?: expressCompany.na()
    }

    fun getExpressFreight(): String {
        return expressFreight ?: expressFreight.na()
    }

}
