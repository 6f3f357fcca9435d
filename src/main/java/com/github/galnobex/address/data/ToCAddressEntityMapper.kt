/*
 * Turns an AddressDTO back into the server entity that updateAddress then saves.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.Function

object ToCAddressEntityMapper : Function<AddressDTO, ToCAddressEntity> {
    override fun apply(t: AddressDTO): ToCAddressEntity {
        return ToCAddressEntity(t)
    }

}
