/*
 * Maps entities when no address is selected, creating each DTO without setting a selection flag.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object NullSelectedAddressMapper : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return AddressDTO(t)
    }

}
