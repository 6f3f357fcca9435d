/*
 * Completion action with an empty run body; finishing triggers nothing.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Action

class ProvinceRetryEmptyAction : Action {
    override fun run() {

    }
}
