/*
 * Maps each entity for a list that gets the cached selection prepended, setting no flag here.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object SelectedAddressListMapper : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return AddressDTO(t)
    }
}
