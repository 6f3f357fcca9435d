/*
 * Completion action for the province load; nothing happens when it finishes.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Action

class ProvinceInitEmptyAction : Action {
    override fun run() {

    }
}
