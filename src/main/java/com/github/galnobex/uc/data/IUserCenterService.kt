package com.github.galnobex.uc.data

import com.github.galnobex.net.retrofit.BaseResponseEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every endpoint takes secondPath as a path prefix placed directly before "member/info/", so the
 * value must end with its own separator or be empty. Map parameters keep their exact type
 * (no wildcards), which Retrofit requires.
 */
@JvmSuppressWildcards
interface IUserCenterService {

    /**
     * 验证码发送
     */
    @GET("{second_path}member/info/sendSms")
    fun requestLoginVerificationCode(
        @Path("second_path") secondPath: String,
        @Query("phoneNum") phoneNum: String
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * 登出
     */
    @GET("{second_path}member/info/logout")
    fun requestLogout(
        @Path("second_path") secondPath: String,
        @Query("userId") userId: String,
        @Query("token") token: String
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * 验证码登录
     */
    @POST("{second_path}member/info/loginByPhone")
    fun requestLogin(
        @Path("second_path") secondPath: String,
        @Body body: Map<String, Any>
    ): Observable<BaseResponseEntity<AuthTokenEntity>>

    /**
     * 端码验证码发送
     */
    @GET("{second_path}member/info/sendSmsForDuanMa")
    fun requestBindVerificationCode(
        @Path("second_path") secondPath: String,
        @Query("phoneNum") phoneNum: String
    ): Observable<BaseResponseEntity<Boolean>>

    /**
     * 获取用户信息
     */
    @GET("{second_path}member/info/getMemberInfo")
    fun requestUserInfo(
        @Path("second_path") secondPath: String,
        @QueryMap params: Map<String, Any>
    ): Observable<BaseResponseEntity<UserInfoEntity>>

    /**
     * 微信登录
     */
    @POST("{second_path}member/info/weChatLogin")
    fun requestWXLogin(
        @Path("second_path") secondPath: String,
        @Body body: Map<String, Any>
    ): Observable<BaseResponseEntity<UserInfoEntity>>

    /**
     * 绑定手机号
     */
    @POST("{second_path}member/info/bindPhone")
    fun requestBindMobile(
        @Path("second_path") secondPath: String,
        @Body body: Map<String, Any>
    ): Observable<BaseResponseEntity<UserInfoEntity>>

    /**
     * 更新用户信息
     */
    @POST("{second_path}member/info/updateMemberInfo")
    fun requestUpdateUserInfo(
        @Path("second_path") secondPath: String,
        @Body body: Map<String, Any>
    ): Observable<BaseResponseEntity<String>>
}
