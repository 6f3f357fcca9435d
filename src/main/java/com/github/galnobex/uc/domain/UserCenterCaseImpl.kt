/*
 * Implements the user-center use cases on IUserCenterRepository. Callback-style methods subscribe
 * at once: repository work runs on the IO scheduler, results reach the Android main thread, and
 * failures reach onError through the shared error delegate's errorTransform. The
 * Observable-returning profile and refresh methods hand back the repository stream unsubscribed,
 * so the caller picks the schedulers and owns the subscription. WeChat login takes two steps: an
 * unbound account goes to bindMobileCall, and the caller finishes it with loginWithWeChat.
 */
package com.github.galnobex.uc.domain

import android.app.Activity
import android.content.Context
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.platform.IPlatformListener
import com.github.galnobex.platform.PlatformException
import com.github.galnobex.platform.PlatformManager
import com.github.galnobex.platform.PlatformResultModel
import com.github.galnobex.uc.data.IUserCenterBasicRepository
import com.github.galnobex.uc.data.IUserCenterRepository
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO
import com.github.galnobex.uc.protocol.weChatUserInfo
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The injected repository is also passed to the base class, so the base's basic repository and
 * getRepository refer to the same object.
 */
class UserCenterCaseImpl @Inject constructor(private val context: Context, private val repository: IUserCenterRepository) : AUserCenterCaseImpl(repository), IUCPresentationCase {
    override fun getBasicRepository(): IUserCenterBasicRepository {
        return getRepository()
    }

    fun getRepository(): IUserCenterRepository {
        return repository
    }

    /**
     * Login with mobile and verify code.
     */
    override fun loginWithMobile(mobile: String, code: String, onNext: Consumer<UserDTO>, onError: Consumer<ErrorDTO>) {
        // The Disposable is not kept; the user reaches onNext on the main thread.
        getRepository()
                .requestLogin(mobile, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    override fun sendVerifyCode(mobile: String, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>) {
        // Same pipeline as mobile login; the second argument is an empty string, and the Boolean
        // result goes to onNext.
        getRepository().sendVerifyCode(mobile, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    /**
     * Login with platforms
     */
    override fun loginWithPlatform(context: Activity, onNext: Consumer<UserDTO>, bindMobileCall: Consumer<WXUserInfoDTO>, onCancel: Action, onError: Consumer<ErrorDTO>) {
        // Registers the listener, then starts the WeChat authorisation; results arrive through the
        // callbacks below, not as a return value.
        PlatformManager.setListener(object : IPlatformListener {
            // Called by PlatformManager after authorisation succeeds; the platform result is
            // exchanged with the repository for a user-center account.
            override fun onSuccess(model: PlatformResultModel?) {
                // A null model or a missing platform type fails at once with code -103, and the
                // repository is never called.
                if (model?.platformType == null) {
                    onError.accept(ErrorDTO("未知平台异常", -103))
                    return
                }

                // An account without a bound phone goes to bindMobileCall with its WeChat profile
                // so the caller can finish with loginWithWeChat; a bound account goes straight to
                // onNext.
                getRepository()
                        .loginWithPlatform(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer { if (!it.isBindPhone()) bindMobileCall.accept(it.weChatUserInfo) else onNext.accept(it) },
                                ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
            }

            override fun onCancel() {
                onCancel.run()
            }

            override fun onError(exception: PlatformException?) {
                // A null exception is reported with the same -103 code as an unknown platform;
                // otherwise the platform's own message and code are forwarded.
                if (exception == null) {
                    onError.accept(ErrorDTO("未知异常", -103))
                    return
                }
                onError.accept(ErrorDTO(exception.message, exception.code))
            }
        })
        // Starts the WeChat authorisation; the result comes back through the listener above.
        PlatformManager.login(context.applicationContext, PropertyUtils.getConfigValue("wx_app_id"),
                PropertyUtils.getConfigValue("wx_app_secret"))
    }

    /**
     * Login with wechat by binding mobile.
     */
    override fun loginWithWeChat(mobile: String, code: String, dto: WXUserInfoDTO, onNext: Consumer<UserDTO>, onError: Consumer<ErrorDTO>) {
        // Binds the mobile number to the WeChat profile received through bindMobileCall and
        // delivers the resulting user.
        getRepository().bindMobile(mobile, code, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    /**
     * Update user name.
     */
    override fun updateName(name: String): Observable<Boolean> = getRepository().requestUserNickNameChange(name)

    /**
     * Update user avatar.
     */
    override fun updateAvatar(avatar: String): Observable<Boolean> = getRepository().requestUserAvatarChange(avatar)

    /**
     * Update user birthday.
     */
    override fun updateBirthday(birthday: String): Observable<Boolean> = getRepository().requestUserBirthdayChange(birthday)

    /**
     * Update user sex (1 male, 2 female).
     */
    override fun updateSex(sex: Int): Observable<Boolean> = getRepository().requestUserSexChange(sex)

    /**
     * Reload the cached session and refresh the user from the server.
     */
    override fun refreshUser(): Observable<Boolean> = getRepository().requestRefreshToken()

    /**
     * Try to refresh the access token.
     */
    override fun requestRefreshToken() {
        // Fire-and-forget: every callback below does nothing and the Disposable is dropped, so any
        // effect comes only from the repository call itself.
        getRepository().requestRefreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshTokenNextConsumer(), ErrorDelegateController.getInstance().getDelegate().errorTransform(RefreshTokenErrorConsumer()), RefreshTokenAction(), RefreshTokenSubscribeConsumer())
    }

    /**
     * Clear local user.
     */
    override fun logout() {
        // Only clears the locally stored user; no request is made from here.
        getRepository().clearLocalUser()
    }

    /**
     * T is inferred as Boolean at the subscribe call; accept casts the value and discards it.
     */
    private class RefreshTokenNextConsumer<T> : Consumer<T> {
        override fun accept(t: T) {
            t as Boolean
        }
    }

    /**
     * Receives the error after errorTransform and ignores it, so refresh failures stay silent.
     */
    private class RefreshTokenErrorConsumer : Consumer<ErrorDTO> {
        override fun accept(t: ErrorDTO?) {
        }
    }

    private class RefreshTokenAction : Action {
        override fun run() {
            // do nothing
        }
    }

    /**
     * onSubscribe callback; the Disposable it receives is not stored.
     */
    private class RefreshTokenSubscribeConsumer : Consumer<Disposable> {
        override fun accept(d: Disposable?) {
            // do nothing
        }
    }

}
