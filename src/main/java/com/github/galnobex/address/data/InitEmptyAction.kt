/*
 * Completion callback for the version check; nothing happens when it ends.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Action

class InitEmptyAction : Action {
    override fun run() {

    }
}
