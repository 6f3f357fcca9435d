/*
 * Builds an AddressDTO straight from a server entity, setting no flag afterwards.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object AddressDtoMapper : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return AddressDTO(t)
    }

}
