/*
 * Observable UI state for an after-sale request. Setting either flag notifies data binding, and
 * setting step to 1 also marks the type as selected.
 */
package com.github.galnobex.core.aftersale

import android.databinding.BaseObservable
import android.databinding.Bindable
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO

class RequestAfterSaleUIController(val request: SISAfterSaleRequestDTO) : BaseObservable() {
    val defaultProduct = request.toAfterSaleDefaultProductDTO()

    var reasonSelected = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.reasonSelected)
        }
    var typeSelected = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.typeSelected)
        }
    /**
     * step itself is not bindable. Only the value 1 has an effect, and no value clears
     * typeSelected.
     */
    var step = 0
        set(value) {
            field = value
            if (value == 1){
                typeSelected = true
            }
        }
}
