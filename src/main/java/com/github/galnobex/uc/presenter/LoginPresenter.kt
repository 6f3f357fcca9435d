/*
 * Forwards the screen's login requests to two injected use-case objects and passes the caller's
 * RxJava callbacks through to them. Mobile login goes to ucInterface, while SMS codes, WeChat
 * login, WeChat-to-mobile binding and logout go to userCase. The presenter keeps no state between
 * calls. Only WeChat login changes its callbacks before passing them on: the UserDTO is dropped on
 * success, and a cancel is turned into an error.
 */
package com.github.galnobex.uc.presenter

import android.app.Activity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.uc.domain.IUCPresentationCase
import com.github.galnobex.uc.domain.IUserCenterCase
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LoginPresenter @Inject constructor(private val userCase: IUCPresentationCase
                                         , private val ucInterface: IUserCenterCase) {

    //手机号登录
    fun loginWithCode(mobile: String, code: String, onNext: Consumer<UserDTO>,
                      onError: Consumer<ErrorDTO>) {
        ucInterface.loginWithMobile(mobile, code, onNext, onError)
    }

    //发送验证码
    fun sendSmsCode(mobile: String, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>) {
        userCase.sendVerifyCode(mobile, onNext, onError)
    }


    //微信登录
    fun requestLoginWithWX(context: Activity, sceneToMobileBind: Consumer<WXUserInfoDTO>,
                           onSuccess: Action, onError: Consumer<ErrorDTO>) {
        val onLoginSuccess = createOnLoginSuccessCallback(onSuccess)
        // 用户取消微信登录时以错误码 -103 回调
        userCase.loginWithPlatform(context, onLoginSuccess, sceneToMobileBind,
                Action { onError.accept(ErrorDTO("登录取消", -103)) }, onError)
    }

    //微信登录 与 手机绑定接口
    fun bindMobileWithWX(mobile: String, code: String, dto: WXUserInfoDTO, onNext: Consumer<UserDTO>,
                         onError: Consumer<ErrorDTO>) {
        userCase.loginWithWeChat(mobile, code, dto, onNext, onError)
    }

    fun logout() {
        userCase.logout()
    }

    /**
     * Wraps a no-argument Action as a Consumer<UserDTO>, so the caller of requestLoginWithWX
     * learns only that login succeeded and never receives the user object.
     */
    private fun createOnLoginSuccessCallback(action: Action) = Consumer<UserDTO> { action.run() }

}
