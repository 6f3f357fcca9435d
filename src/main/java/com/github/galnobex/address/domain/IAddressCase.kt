/*
 * Declares address operations: basic-data caching, clearing user addresses, and an Rx stream
 * delivering the default shipping address as a list item.
 */
package com.github.galnobex.address.domain

import android.content.Context
import com.github.galnobex.basic.delegate.IRVItemDelegate
import io.reactivex.Observable

interface IAddressCase {
    fun clearBasicCache(context: Context?)

    fun getBasicData(): String

    fun requestUserDefaultShippingAddress(): Observable<IRVItemDelegate>

    fun clearUserAddress()
}
