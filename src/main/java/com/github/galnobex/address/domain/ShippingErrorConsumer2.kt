/*
 * Routes an ErrorDTO by its code. Code -1 creates a new ShippingAddressEmptyViewModel for
 * emptyTarget; any other code is forwarded unchanged to errorTarget. Each error reaches exactly
 * one target.
 */
package com.github.galnobex.address.domain

import com.github.galnobex.address.ui.ShippingAddressEmptyViewModel
import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

internal class ShippingErrorConsumer2(private val emptyTarget: Consumer<in ShippingAddressEmptyViewModel>,
                                      private val errorTarget: Consumer<in ErrorDTO>)
    : Consumer<ErrorDTO>
{
    override fun accept(t: ErrorDTO) {
        if (t.code == -1) {
            emptyTarget.accept(ShippingAddressEmptyViewModel())
        } else {
            errorTarget.accept(t)
        }
    }
}
