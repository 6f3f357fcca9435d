package com.github.galnobex.uc.domain

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.uc.protocol.UserDTO

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface IUserCenterCase {
    fun sendSmsCode(phoneNum: String): Observable<Boolean>

    /**
     * Reports its result through the callbacks instead of returning an Observable like the other
     * calls.
     */
    fun login(
        phoneNum: String, smsCode: String,
        onSuccess: Consumer<UserDTO>,
        onError: Consumer<ErrorDTO>
    )

    fun checkPhone(phoneNum: String): Observable<Boolean>

    fun observeLoginState(): Observable<Boolean>

    fun bindPhone(phoneNumber: String): Observable<Boolean>

    fun clear()

    fun getToken(): String

    fun getUser(): UserDTO
}
