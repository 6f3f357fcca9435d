/*
 * Builds a new list with the given address first, then the whole list: A with [B, C] gives [A, B,
 * C].
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import io.reactivex.functions.BiFunction

object PrependDefaultAddressFunction : BiFunction<AddressDTO, List<AddressDTO>, List<AddressDTO>> {
    override fun apply(t1: AddressDTO, t2: List<AddressDTO>): List<AddressDTO> {
        val ret = ArrayList<AddressDTO>()
        ret.add(t1)
        ret.addAll(t2)
        return ret
    }

}
