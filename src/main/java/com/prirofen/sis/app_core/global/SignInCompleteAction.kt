/*
 * An RxJava Action for sign-in completion; run does no work.
 */
package com.prirofen.sis.app_core.global

import io.reactivex.functions.Action

private class SignInCompleteAction : Action {
    override fun run() {

    }
}
