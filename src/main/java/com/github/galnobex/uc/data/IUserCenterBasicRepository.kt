package com.github.galnobex.uc.data

import com.github.galnobex.uc.protocol.UserDTO

import io.reactivex.Observable

/**
 * Read side shared by every user-center repository; the token is exposed as a non-null String.
 */
interface IUserCenterBasicRepository {
    fun getToken(): String

    fun getUser(): UserDTO

    /**
     * Logs out on the server, clears the local session and broadcasts the logout.
     */
    fun logout(): Observable<Boolean>
}
