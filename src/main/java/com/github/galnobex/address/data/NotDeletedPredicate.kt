/*
 * Keeps only entities not flagged as deleted, so removed addresses never reach the list.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Predicate

object NotDeletedPredicate : Predicate<ToCAddressEntity> {
    override fun test(t: ToCAddressEntity): Boolean {
        return !t.isDeleted
    }

}
