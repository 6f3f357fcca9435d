/*
 * Converts the server's default address entity for getDefaultAddress, adding nothing beyond the
 * constructor.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object DefaultAddressMapper : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return AddressDTO(t)
    }

}
