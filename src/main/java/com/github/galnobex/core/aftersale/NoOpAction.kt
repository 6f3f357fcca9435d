/*
 * Empty completion callback for a subscription whose completion needs no handling.
 */
package com.github.galnobex.core.aftersale

import io.reactivex.functions.Action

class NoOpAction : Action {
    @Throws(Exception::class)
    override fun run() {
    }

}
