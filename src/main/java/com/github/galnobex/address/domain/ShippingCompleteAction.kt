/*
 * Action that performs no work when run.
 */
package com.github.galnobex.address.domain

import io.reactivex.functions.Action

internal class ShippingCompleteAction : Action {
    override fun run() {

    }
}
