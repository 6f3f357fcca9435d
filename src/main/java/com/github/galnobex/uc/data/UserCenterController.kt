/*
 * Builds the user-account network calls against a service interface created from
 * ApiConnectionSingleImpl. Every call uses the configured basicUrl and passes secondPath plus
 * request parameters. Responses are turned into a data entity or an error, either by
 * observableErrorMapper or by an inline flatMap that emits true or a NetCustomerException carrying
 * the server code and message. The injected channelMode decides the "channel" value sent with most
 * requests and which verification-code endpoint is used. Logout is the exception: it returns the
 * raw response, and the caller must check isSuccess itself.
 */
package com.github.galnobex.uc.data

import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.platform.PlatformResultModel
import com.github.galnobex.uc.protocol.WXUserInfoDTO
import com.github.galnobex.utils.PropertyUtils
import io.reactivex.Observable
import javax.inject.Inject

/**
 * channelMode is fixed per instance; only 0 and 1 are given distinct meanings below.
 */
class UserCenterController @Inject constructor(private val channelMode: Int) : ABaseController() {

    /**
     * basicUrl and secondPath are read from config once, when the controller is constructed, and
     * every request reuses them.
     */
    private val basicUrl = PropertyUtils.getConfigValue("uc_basic_url")

    private val secondPath = PropertyUtils.getConfigValue("uc_second_path")

    // channel value sent to the server; unknown modes map to -1
    private val channel: Int
        get() {
            return if (channelMode == 0) {
                0
            } else if (channelMode == 1) {
                1
            } else {
                -1
            }
        }


    /**
     * 手机验证码登录
     */
    fun requestLogin(mobile: String, code: String): Observable<AuthTokenEntity> {
        // The map sends the environment's appChannel under "appVersion" and its region under
        // "mobileModle". observableErrorMapper then converts the response into an AuthTokenEntity
        // or an error.
        return ApiConnectionSingleImpl
                .getInstance()
                .createService(basicUrl, IUserCenterService::class.java)
                .requestLogin(secondPath, mapOf(Pair("code", code), Pair("phoneNum", mobile),
                        Pair("appVersion", EnvironmentController.getInstance().appChannel),
                        Pair("deviceId", EnvironmentController.getInstance().deviceId),
                                Pair("mobileModle", EnvironmentController.getInstance().region),
                        Pair("channel", channel)))
                .flatMap { observableErrorMapper(it) }
    }

    /**
     * 获取用户信息
     *
     * @param memberId 会员id
     * @param token    令牌
     */
    fun requestUserInfo(memberId: String, token: String): Observable<UserInfoEntity> {
        // Sends memberId, token and channel; the mapped result arrives as a UserInfoEntity.
        return ApiConnectionSingleImpl
                .getInstance()
                .createService(basicUrl, IUserCenterService::class.java)
                .requestUserInfo(secondPath, mapOf(Pair("memberId", memberId), Pair("token", token), Pair("channel", channel)))
                .flatMap { observableErrorMapper(it) }

    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    fun sendVerificationCode(mobile: String): Observable<Boolean> {

        // Only mode 0 uses the login-code endpoint; mode 1 and any other value use the bind-code
        // endpoint. By contrast, channel maps unknown modes to -1.
        val observable = when(channelMode) {
            0 -> {
                ApiConnectionSingleImpl
                        .getInstance()
                        .createService(basicUrl, IUserCenterService::class.java)
                        .requestLoginVerificationCode(secondPath, mobile)
            } else -> {
                ApiConnectionSingleImpl
                        .getInstance()
                        .createService(basicUrl, IUserCenterService::class.java)
                        .requestBindVerificationCode(secondPath, mobile)
            }

        }

         // Subscribers never receive false: success emits true and any failure becomes an error.
         return observable.flatMap { baseResponseEntity: BaseResponseEntity<Boolean> ->
            if (!baseResponseEntity.isSuccess)
                Observable.error(NetCustomerException(baseResponseEntity.code, baseResponseEntity.message))
            else Observable.just(true)
        }
    }

    /**
     * 微信登录
     */
    fun requestWXLogin(model: PlatformResultModel): Observable<UserInfoEntity> {
        // The platform model's extra1 is sent as unionId and its extra2 as countryCode, alongside
        // the WeChat identity fields.
        return ApiConnectionSingleImpl.getInstance()
                .createService(basicUrl, IUserCenterService::class.java)
                .requestWXLogin(secondPath,
                                    mapOf(Pair("unionId", model.extra1),
                                                  Pair("openId", model.openId),
                                                  Pair("weChatName", model.nickname),
                                                  Pair("countryCode", model.extra2),
                                                  Pair("avatar", model.avatarUrl),
                                                  Pair("channel", channel))
                )
                .flatMap { observableErrorMapper(it) }
    }

    /**
     * bind phoneNumber
     */
    fun requestBindMobile(mobile: String, code: String, data: WXUserInfoDTO): Observable<UserInfoEntity> {

        // Combines the phone number and verification code with the WeChat identity from the DTO,
        // so the server can link the two accounts.
        return ApiConnectionSingleImpl.getInstance()
                .createService(basicUrl, IUserCenterService::class.java)
                .requestBindMobile(secondPath,
                                    mapOf(Pair("phoneNum", mobile),
                                                  Pair("code", code),
                                                  Pair("unionId", data.unionId),
                                                  Pair("openId", data.openId),
                                                  Pair("weChatName", data.wxChatName),
                                                  Pair("countryCode", data.countryCode),
                                                  Pair("avatar", data.wxChatAvatar),
                                                  Pair("channel", channel))
                )
                .flatMap { observableErrorMapper(it) }
    }

    /**
     * 登出
     */
    fun requestLogout(userId: String, token: String): Observable<BaseResponseEntity<Boolean>> =
            ApiConnectionSingleImpl.getInstance()
                    .createService(basicUrl, IUserCenterService::class.java)
                    .requestLogout(secondPath, userId, token)

    /**
     * 修改用户信息
     */
    fun requestUpdateUserInfo(avatarUrl: String?, userName: String?, memberSex: Int, birthday : String?, memberId: String, token: String): Observable<Boolean> {
        // Only memberId and token are always sent; each other field is included only when it has a
        // value. For example, (null, "Ann", 0, null) produces a map of memberId, token and
        // userName.
        val bodyMap = mutableMapOf<String, Any>()
        bodyMap["memberId"] = memberId
        bodyMap["token"] = token

        if (!avatarUrl.isNullOrEmpty())
            bodyMap["avatarUrl"] = avatarUrl!!
        if (!userName.isNullOrEmpty())
            bodyMap["userName"] = userName!!
        // A memberSex of 0 or below leaves the field out of the request.
        if (memberSex > 0)
            bodyMap["memberSex"] = memberSex
        if (!birthday.isNullOrEmpty())
            bodyMap["birthday"] = birthday!!
        // The response body string is ignored; only isSuccess decides between emitting true and
        // raising an error.
        return ApiConnectionSingleImpl.getInstance()
                .createService(basicUrl, IUserCenterService::class.java)
                .requestUpdateUserInfo(secondPath, bodyMap)
                .flatMap { baseResponseEntity: BaseResponseEntity<String> ->
                    if (baseResponseEntity.isSuccess) {
                        Observable.just(true)
                    } else {
                        Observable.error(NetCustomerException(baseResponseEntity.code, baseResponseEntity.message))
                    }

                }
    }


}
