package com.github.galnobex.uc.domain

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.uc.protocol.UserDTO

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface IUserCenterCase {
    /**
     * Reports its result through the callbacks instead of returning an Observable like the other
     * calls.
     */
    fun loginWithMobile(
        mobile: String, code: String,
        onNext: Consumer<UserDTO>,
        onError: Consumer<ErrorDTO>
    )

    fun updateName(name: String): Observable<Boolean>

    fun updateAvatar(avatar: String): Observable<Boolean>

    fun updateBirthday(birthday: String): Observable<Boolean>

    fun updateSex(sex: Int): Observable<Boolean>

    /**
     * Reloads the cached session and refreshes the user from the server.
     */
    fun refreshUser(): Observable<Boolean>

    fun requestRefreshToken()

    /**
     * Logs out on the server, clears the local session and broadcasts the logout.
     */
    fun checkSession(): Observable<Boolean>

    fun logout()

    fun getToken(): String

    fun getUserId(): String

    fun getUser(): UserDTO
}
