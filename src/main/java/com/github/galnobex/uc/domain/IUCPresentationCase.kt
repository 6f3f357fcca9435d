package com.github.galnobex.uc.domain

import android.app.Activity

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

interface IUCPresentationCase {
    /**
     * Callbacks split the outcomes: onSuccess receives a UserDTO, onBindSuccess receives WeChat
     * data, and onLoginSuccess takes no value.
     */
    fun startLogin(
        activity: Activity, onSuccess: Consumer<UserDTO>, onBindSuccess: Consumer<WXUserInfoDTO>,
        onLoginSuccess: Action,
        onError: Consumer<ErrorDTO>
    )

    /**
     * Intended to end the work started by these calls; which callbacks it affects is up to the
     * implementation.
     */
    fun release()

    fun sendSmsCode(phoneNum: String, onSuccess: Consumer<Boolean>, onError: Consumer<ErrorDTO>)

    fun loginByWeChat(
        unionId: String, openId: String,
        wxUserInfoDTO: WXUserInfoDTO,
        onSuccess: Consumer<UserDTO>,
        onError: Consumer<ErrorDTO>
    )
}
