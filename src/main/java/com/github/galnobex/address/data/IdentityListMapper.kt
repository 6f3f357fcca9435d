/*
 * Returns the list unchanged, so flatMapIterable emits each entity of a page separately.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Function

object IdentityListMapper : Function<List<ToCAddressEntity>, List<ToCAddressEntity>> {
    override fun apply(t: List<ToCAddressEntity>): List<ToCAddressEntity> {
        return t
    }

}
