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
    fun sendSmsCode(phoneNum: String): Observable<Boolean>

    /**
     * 验证码登录
     */
    fun loginByPhone(phoneNum: String, code: String): Observable<UserDTO>


    /**
     * 绑定手机号
     */
    fun bindPhone(phoneNumber: String): Observable<Boolean>

    /**
     * 登出
     */
    fun logout(userId: String, token: String): Observable<Boolean>



    /**
     * 微信登录
     */
    fun loginByWeChat(unionId: String, openId: String, wxUserInfoDTO: WXUserInfoDTO): Observable<UserDTO>


    /**
     * 手机号登录验证
     */
    fun checkPhone(phoneNum: String): Observable<Boolean>

    /**
     * Login from a third-party platform result, yielding the same UserDTO as the phone and WeChat
     * logins.
     */
    fun loginByPlatform(result: PlatformResultModel): Observable<UserDTO>
}
