package com.github.galnobex.uc.data

import com.github.galnobex.platform.PlatformResultModel
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO

import io.reactivex.Observable

/**
 * Each call returns an Observable, so nothing is sent until it is subscribed.
 */
interface IUserCenterRepository: IUserCenterBasicRepository {

    /**
     * 验证码发送
     */
    fun sendVerifyCode(mobile: String, ac: String): Observable<Boolean>

    /**
     * 验证码登录
     */
    fun requestLogin(mobile: String, code: String): Observable<UserDTO>

    /**
     * 微信登录; login from a third-party platform result, yielding the same UserDTO as the phone
     * login.
     */
    fun loginWithPlatform(model: PlatformResultModel): Observable<UserDTO>

    /**
     * 绑定手机号
     */
    fun bindMobile(mobile: String, code: String, data: WXUserInfoDTO): Observable<UserDTO>

    /**
     * Reloads the cached session and refreshes the user from the server.
     */
    fun requestRefreshToken(): Observable<Boolean>

    fun requestUserNickNameChange(nickname: String): Observable<Boolean>

    fun requestUserSexChange(sex: Int): Observable<Boolean>

    fun requestUserAvatarChange(avatar: String): Observable<Boolean>

    fun requestUserBirthdayChange(birthday: String): Observable<Boolean>

    /**
     * Clears the locally cached user and token only.
     */
    fun clearLocalUser()
}
