/*
 * Sorts default addresses ahead of the rest; two non-default addresses compare equal, so their
 * order is kept.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO

object DefaultFirstComparator : java.util.Comparator<AddressDTO> {
    override fun compare(o1: AddressDTO, o2: AddressDTO): Int {
        return if (o1.isDefaultAddress) -1 else if (o2.isDefaultAddress) 1 else 0
    }

}
