/*
 * Delegates each conversion to the wrapped mapper and returns its result unchanged, adding no step
 * of its own.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

class AddressDtoFunctionAdapter(private val function: Function<ToCAddressEntity, AddressDTO>) : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return function.apply(t)
    }

}
