/*
 * Keeps the signed-in user and token in memory and mirrors them to the cache under two keys. The
 * login flows (mobile code, platform login, mobile binding) first set token and user from the
 * controller's reply, then call requestUserInfo. That call reads those fields, fills in the user,
 * persists both values and broadcasts a login-success intent. Profile edits check for a logged-in
 * user, send the update, then fetch the user again. Logout and clearing remove the cache entries,
 * reload the fields from the cache and, on logout, broadcast a logout intent.
 */
package com.github.galnobex.uc.data

import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import com.github.galnobex.basic.util.buildActionIntent
import com.github.galnobex.cache.ICacheRepository
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.platform.PlatformResultModel
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.ubtservice.ISPMUBTProtocol
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.protocol.WXUserInfoDTO
import com.github.galnobex.utils.RegexUtil
import io.reactivex.Observable
import javax.inject.Inject

class UserCenterDataRepository @Inject constructor(
        private val context: Context, // 上下文环境
        private val controller: UserCenterController, // 用户中心相关网络请求封装类
        private val cache: ICacheRepository) : IUserCenterRepository {
    private var token: String = ""
    /**
     * Only requestRefreshToken sets this to true. After that, getToken stops going back to the
     * cache when the in-memory token is empty.
     */
    private var tokenLoaded: Boolean = false
    // The cached user is restored when the repository is built, so a stored session survives a
    // restart; the token is read lazily by getToken.
    private var user: UserDTO = loadUser()

    override fun getToken(): String {
        // Lazy load: while the flag is false, an empty token makes every call read the cache
        // again, so a missing cached token is looked up on each call.
        if (TextUtils.isEmpty(token) && !tokenLoaded) {
            token = loadToken()
        }
        return token
    }

    override fun getUser() = user

    override fun requestRefreshToken(): Observable<Boolean> {
        reloadSession()
        tokenLoaded = true
        // The chain emits false with no network call only when the reloaded user is not logged in
        // and no token is cached. Otherwise it fetches user info, keeps the cache if that fails,
        // and emits whether the refreshed user is logged in.
        return if (!user.isLogin() && getToken().isEmpty()) Observable.just(false)
        else requestUserInfo(false).map { it.isLogin() }
    }

    override fun logout(): Observable<Boolean> {
        return if (!TextUtils.isEmpty(getToken())) {
            // A server success or a server error both clear the local session and broadcast
            // logout. The emitted value is the server's isSuccess flag, or false on error.
            controller.requestLogout(user.userId, getToken())
                    .map {
                        logoutAndNotify()
                        it.isSuccess
                    }
                    .onErrorReturn {
                        logoutAndNotify()
                        false
                    }
        } else {
            // With no token there is nothing to send to the server, so the session is cleared
            // locally and false is emitted.
            logoutAndNotify()
            Observable.just(false)
        }
    }

    /**
     * 默认的请求用户信息实现，当请求失败时不删除缓存的用户数据
     */
    private fun requestUserInfo(): Observable<UserDTO> = requestUserInfo(false)

    /**
     * 请求获取用户信息
     * @param isNeedClean 是否当请求失败时删除缓存的用户数据
     */
    private fun requestUserInfo(isNeedClean: Boolean): Observable<UserDTO> {
        // This reads the token field directly rather than getToken, so callers must set token
        // beforehand. The login flows and reloadSession do this.
        return controller.requestUserInfo(user.userId, token)
                .map {
                    // The reply is applied onto the same user object, so the emitted value is the
                    // updated in-memory user that was just cached.
                    fillUserDTO(user, it)  // 更新用户对象的信息
                    persistSession()  // 序列化user及token
                    user
                }
                .doOnNext {
                    // The broadcast fires after every successful fetch, including refreshes and
                    // profile edits, not just after login.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent().buildActionIntent(
                            "ACTION_KEY_ON_LOGIN_SUCCESS",
                            "token" to getToken(), "userId" to user.userId))
                }
                .doOnError {
                    it.printStackTrace()
                    // Every caller in this class passes false, so a failed fetch leaves the cache
                    // in place. The error still reaches the subscriber.
                    if (isNeedClean)
                        clean()
                }
    }

    override fun requestLogin(mobile: String, code: String): Observable<UserDTO> {
        return controller.requestLogin(mobile, code)
                .map {
                    // Token and user must be assigned before the flatMap, because requestUserInfo
                    // reads both fields.
                    token = it.token()
                    user = it.toUserDTO()
                    user
                }
                .flatMap {
                    requestUserInfo()
                }
                .map {
                    try {
                        // The code is chosen by isNewMember: a new member gives "40", an existing
                        // one "38".
                        val bean = SPMViewBean.Builder()
                                .withSpmCode(if (it.isNewMember) {
                                    "40"
                                } else {
                                    "38"
                                })
                                .withExtras(mapOf("phone_num" to it.mobile))
                                .build()
                        RouterManager.getInstance()
                                .getService("UBT-BASE",
                                        ISPMUBTProtocol::class.java)
                                .bindCustomView<ISPMPVBuilder>("login", null, bean)
                    } catch (e: Exception) {
                        // A tracking failure is swallowed, so login still emits the user.
                        e.printStackTrace()
                    }
                    it
                }
    }

    override fun loginWithPlatform(model: PlatformResultModel): Observable<UserDTO> {
        return controller.requestWXLogin(model)
                .flatMap {
                    token = it.token()
                    user = it.toUserDTO()
                    // The country code is overwritten only when extra2 is non-empty. Otherwise the
                    // value from the reply is kept.
                    if (!TextUtils.isEmpty(model.extra2)) {
                        user.countryCode = model.extra2  // 存储国家/地区代码
                    }
                    // For an account not bound to a phone, the user built from the reply is
                    // returned with its WeChat details in extras. Nothing is fetched or persisted,
                    // so that session exists only in memory.
                    if (!it.isBindingPhone) {
                        // 存储微信登陆信息
                        user.extras = "weChat" to WXUserInfoDTO(model.extra1,
                                model.openId, model.nickname, model.avatarUrl, model.extra2)
                        Observable.just(user)
                    } else {
                        requestUserInfo()
                    }
                }
    }

    override fun bindMobile(mobile: String, code: String, data: WXUserInfoDTO): Observable<UserDTO> {
        return controller.requestBindMobile(mobile, code, data)
                .map {
                    token = it.token()
                    user = it.toUserDTO()
                    // The country code from the passed WeChat data replaces whatever the reply
                    // carried. requestUserInfo then persists it.
                    user.countryCode = data.countryCode // 覆盖地区代码
                    user
                }
                .flatMap { requestUserInfo() }
    }

    override fun sendVerifyCode(mobile: String, ac: String): Observable<Boolean> {
        // Only mobile is sent. No repository state is read or changed.
        return controller.sendVerificationCode(mobile)
    }

    override fun requestUserNickNameChange(nickname: String): Observable<Boolean> {
        return if (!user.isLogin()) {
            Observable.error(NetCustomerException(-103, "请先登录"))
        } else {
            // Each edit passes only its own field and null or -1 for the others. The user is then
            // fetched again, and whether it is still logged in is emitted.
            controller.requestUpdateUserInfo(null, nickname, -1, null, user.userId, getToken())
                    .flatMap { requestUserInfo() }
                    .map { it.isLogin() }
        }
    }

    override fun requestUserSexChange(sex: Int): Observable<Boolean> {
        return if (!user.isLogin()) {
            Observable.error(NetCustomerException(-103, "请先登录"))
        } else {
            controller.requestUpdateUserInfo(null, null, sex, null, user.userId, getToken())
                    .flatMap { requestUserInfo() }
                    .map { it.isLogin() }
        }
    }

    override fun requestUserAvatarChange(avatar: String): Observable<Boolean> {
        return if (!user.isLogin()) {
            Observable.error(NetCustomerException(-103, "请先登录"))
        } else {
            controller.requestUpdateUserInfo(avatar, null, -1, null, user.userId, getToken())
                    .flatMap { requestUserInfo() }
                    .map { it.isLogin() }
        }
    }

    override fun requestUserBirthdayChange(birthday: String): Observable<Boolean> {
        return if (!user.isLogin()) {
            Observable.error(NetCustomerException(-103, "请先登录"))
        } else if (birthday.isNotEmpty() && RegexUtil.isBirthday(birthday)) {
            controller.requestUpdateUserInfo(null, null, -1, birthday, user.userId, getToken())
                    .flatMap { requestUserInfo() }
                    .map { it.isLogin() }
        } else {
            Observable.error(NetCustomerException(-103, "请选择正确的生日"))
        }
    }

    override fun clearLocalUser() = clean()

    /**
     * 持久化存储用户数据
     */
    private fun persistSession() {
        cache.put("uc_local_user_token", token)
        cache.put("uc_local_user_data", user)
    }

    /**
     * 删除本地缓存的用户数据
     */
    private fun clean() {
        // 只有数据删除成功，才需要删除token
        if (cache.remove("uc_local_user_data")) {
            cache.remove("uc_local_user_token")
        }
        // After both removals succeed, reloading leaves token as "" and user as a fresh UserDTO.
        // If the user removal fails, the reload brings back the still-cached values.
        reloadSession() // 重新加载用户数据
    }

    private fun logoutAndNotify() {
        clean()
        // Clearing runs before the broadcast, so receivers already see the empty session.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent().buildActionIntent("ACTION_KEY_ON_LOGOUT"))
    }

    /**
     * 重新加载user及token数据
     */
    private fun reloadSession() {
        token = loadToken()
        user = loadUser()
    }

    /**
     * 取出本地存储的token数据
     */
    private fun loadToken(): String = cache.get("uc_local_user_token", String::class.java) ?: ""

    /**
     * 取出本地存储的用户数据
     */
    private fun loadUser(): UserDTO = cache.get("uc_local_user_data", UserDTO::class.java) ?: UserDTO()
}
