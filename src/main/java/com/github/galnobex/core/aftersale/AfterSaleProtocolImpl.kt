/*
 * Implements two after-sale protocol interfaces by turning each call into an activity launch.
 * Every method does nothing when its nullable context or request argument is null. The class is
 * injectable and has no dependencies.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import com.github.galnobex.protocol.aftersale.IRRALAfterSaleProtocol
import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol
import com.github.galnobex.protocol.aftersale.RRALAfterSaleRequestDTO
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO
import com.github.galnobex.protocol.product.ProductBasicDTO
import javax.inject.Inject

class AfterSaleProtocolImpl @Inject constructor() : IRRALAfterSaleProtocol, ISISAfterSaleProtocol {

    override fun openAfterSale(context: Context?, type: Int) {
        context?.also {
            AfterSaleActivity.launch(it, type)
        }
    }

    override fun applySISAfterSale(context: Context, type: Int, iSISAfterSaleRequestDTO: SISAfterSaleRequestDTO?) {
        iSISAfterSaleRequestDTO?.also {
            RequestAfterSaleV2Activity.navigate(context, type, it)
        }
    }

    override fun applyRRALAfterSale(context: Context, type: Int, iRRALAfterSaleRequestDTO: RRALAfterSaleRequestDTO?) {
        iRRALAfterSaleRequestDTO?.also {
            // The request is cast to ProductBasicDTO, so a request of any other type throws
            // ClassCastException.
            RequestAfterSaleActivity.start(context, type, it as ProductBasicDTO)
        }
    }

    override fun applySISAfterSaleWithIds(context: Context?, type: Int, orderID: String?, productID: String?, serverRequest: Boolean) {
        context?.also {
            // Null ids become empty strings, and the launch still happens.
            AfterSaleV2ResultActivity.openWithScroll(it, type, orderID ?: "", productID ?: "", serverRequest)
        }
    }

}
