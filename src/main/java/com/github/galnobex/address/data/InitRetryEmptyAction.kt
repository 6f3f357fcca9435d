/*
 * Completion action whose run body is empty, so finishing triggers nothing.
 */
package com.github.galnobex.address.data

import io.reactivex.functions.Action

class InitRetryEmptyAction : Action {
    override fun run() {

    }
}
