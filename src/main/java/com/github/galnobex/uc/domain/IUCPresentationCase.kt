package com.github.galnobex.uc.domain

import android.app.Activity

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

interface IUCPresentationCase {
    /**
     * Callbacks split the outcomes: onNext receives a UserDTO, bindMobileCall receives WeChat
     * data still needing a phone, and onCancel takes no value.
     */
    fun loginWithPlatform(
        context: Activity, onNext: Consumer<UserDTO>, bindMobileCall: Consumer<WXUserInfoDTO>,
        onCancel: Action,
        onError: Consumer<ErrorDTO>
    )

    fun sendVerifyCode(mobile: String, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>)

    fun loginWithWeChat(
        mobile: String, code: String,
        dto: WXUserInfoDTO,
        onNext: Consumer<UserDTO>,
        onError: Consumer<ErrorDTO>
    )

    fun logout()
}
