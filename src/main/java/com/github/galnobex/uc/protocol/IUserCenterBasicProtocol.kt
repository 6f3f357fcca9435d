/*
 * Declares the core user-center operations a router service exposes: login navigation, user, id
 * and token lookup, refresh and logout. dispatchLoginEvent has a default body that routes an
 * Intent by its action string either to the token/userId consumer or to the logout action.
 */
package com.github.galnobex.uc.protocol

import android.content.Context
import android.content.Intent
import com.github.galnobex.router_service.IRouterService
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer

interface IUserCenterBasicProtocol : IRouterService {

    fun navigateToLogin(context: Context, requestCode: Int): Boolean

    fun getUserInfo(): UserDTO

    fun getUserId(): String

    /**
     * The session token of the logged-in user, "" when logged out.
     */
    fun getUserToken(): String

    fun refreshUser(): Observable<Boolean>

    fun logout()

    fun dispatchLoginEvent(
            intent: Intent,
            consumer: BiConsumer<String?, String>,
            action: Action?
    ) {
        // An unmatched or null action calls neither callback, and a null logout action is skipped;
        // a missing token extra reaches the consumer as null.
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

    fun navigateToLoginObservable(context: Context): Observable<Boolean>
}
