/*
 * Wraps each value as ShippingAddressViewModel(0, value) for target. Any value that is not an
 * AddressDTO makes the cast throw.
 */
package com.github.galnobex.address.domain

import com.github.galnobex.address.ui.ShippingAddressViewModel
import io.reactivex.functions.Consumer

internal class ShippingSuccessConsumer2<T>(private val target: Consumer<in ShippingAddressViewModel>)
    : Consumer<T>
{
    override fun accept(t: T) {
        target.accept(ShippingAddressViewModel(0, t as AddressDTO))
    }
}
