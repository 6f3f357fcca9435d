/*
 * Issues three calls to the IH5GraftingService API, for gold balance, invite info and config, each
 * by the same steps. Each call builds the service for the shared base URL, reads the token from
 * IH5GraftingService and the user id from UserManager, and calls the endpoint. It then unwraps the
 * response through observableErrorMapper. No method subscribes or picks a scheduler, so callers
 * decide threading. The token and user id are read when a method is called, not later when its
 * stream is subscribed.
 */
package com.prirofen.sis.app_core.user

import com.prirofen.sis.app_core.global.IH5GraftingService
import com.prirofen.sis.app_core.utils.UserManager
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import io.reactivex.Observable

/**
 * 主页-用户个人中心部分的数据
 */
class MainUserController : ABaseController() {

    /**
     * 查询用户金币余额
     */
    fun requestUserGoldInfo(): Observable<Int> {
        // The service is obtained from the ApiConnectionSingleImpl singleton on every call, and
        // this class keeps no instance.
        val service =
            ApiConnectionSingleImpl
                .getInstance()
                .createService(IH5GraftingService.baseUrl, IH5GraftingService::class.java)
        val token = IH5GraftingService.token
        val user = UserManager.getInstance().userId
        val obs = service.getGoldInfo(token, user)
        // flatMap hands each raw response to observableErrorMapper, and the Observable it returns
        // becomes the result, here expected to carry the balance as Int.
        return obs.flatMap { observableErrorMapper(it) }
    }

    /**
     * 请求用户邀请信息
     * 如：邀请过的人数，以及邀请的人下的订单数
     */
    fun requestUserInviteInfo(): Observable<UserInviteEntity> {
        val service =
            ApiConnectionSingleImpl
                .getInstance()
                .createService(IH5GraftingService.baseUrl, IH5GraftingService::class.java)
        val token = IH5GraftingService.token
        val user = UserManager.getInstance().userId
        val obs = service.getInviteInfo(token, user)
        return obs.flatMap { observableErrorMapper(it) }
    }

    /**
     * 请求用户配置信息
     *
     */
    fun requestUserConfigInfo(): Observable<ConfigInfoEntity> {
        val service =
            ApiConnectionSingleImpl
                .getInstance()
                .createService(IH5GraftingService.baseUrl, IH5GraftingService::class.java)
        val token = IH5GraftingService.token
        val user = UserManager.getInstance().userId
        val obs = service.getUserInfo(token, user)
        // The getUserInfo endpoint supplies the configuration, which is typed as ConfigInfoEntity
        // after passing through the mapper.
        return obs.flatMap { observableErrorMapper(it) }
    }
}
