/*
 * Extends the default contract and gives its own body for login-event dispatch: login-success and
 * user-refresh intents hand the token and userId extras to the consumer, logout intents run the
 * optional action, and other actions are ignored.
 */
package com.github.galnobex.uc.protocol

import android.content.Intent
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer

interface ISISUserCenterProtocol : IDefaultUserCenterProtocol {
    override fun dispatchLoginEvent(
            intent: Intent,
            consumer: BiConsumer<String?, String>,
            action: Action?
    ) {
        when (intent.action) {
            "ACTION_KEY_ON_LOGIN_SUCCESS", "ACTION_KEY_ON_USER_REFRESH" ->
                consumer.accept(
                        intent.getStringExtra("token"),
                        intent.getStringExtra("userId")
                )
            "ACTION_KEY_ON_LOGOUT" ->
                action?.run()
        }
    }
}
