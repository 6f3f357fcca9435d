/*
 * Maps entities for a list whose selected address is the default one, marking only the default
 * entity as selected.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object DefaultSelectedAddressMapper : Function<ToCAddressEntity, AddressDTO> {
    override fun apply(t: ToCAddressEntity): AddressDTO {
        return AddressDTO(t).apply {
            if (t.isDefault) {
                isAddressSel = true
            }
        }
    }

}
