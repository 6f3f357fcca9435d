package com.github.galnobex.uc.data

import com.github.galnobex.uc.protocol.UserDTO

import io.reactivex.Observable

/**
 * Read side shared by every user-center repository; token is exposed as a non-null String.
 */
interface IUserCenterBasicRepository {
    val token: String

    fun observeLoginState(): Observable<Boolean>

    fun observeUserChanged(): Observable<Boolean>

    fun clear()

    fun getUser(): UserDTO
}
