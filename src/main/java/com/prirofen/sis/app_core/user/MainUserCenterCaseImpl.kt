/*
 * Drives the personal-center requests through MainUserController. Gold balance and invite data are
 * zipped into one DTO. Configuration is fetched separately and written into UserManager.
 * requestUserInfo leaves scheduling and subscription to its caller, while requestUserConfigInfo
 * subscribes itself on the io scheduler and delivers on the main thread.
 */
package com.prirofen.sis.app_core.user

import com.prirofen.sis.app_core.utils.UserManager
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 主页-个人中心做的事情
 *
 */
class MainUserCenterCaseImpl(private val controller: MainUserController) {

    /**
     * 请求用户个人信息：
     * 1，金币信息
     * 2，邀请信息
     */
    fun requestUserInfo(): Observable<UserGoldWithInviteInfoDTO> {
        val headObs = controller.requestUserGoldInfo()
        val bodyObs = controller.requestUserInviteInfo()
        // zip emits only after both sources have emitted, pairing their items in order. If either
        // source errors, the combined stream errors too.
        return Observable.zip(
            headObs,
            bodyObs,
            BiFunction<Int, UserInviteEntity, UserGoldWithInviteInfoDTO> { t1, t2 ->
                UserGoldWithInviteInfoDTO(
                    t1,
                    t2.inviteNumbers(),
                    UserOrderControllerDTO(t2.orderCount())
                )
            }
        )
    }

    /**
     * 请求用户配置信息
     */
    fun requestUserConfigInfo() {
        controller
            .requestUserConfigInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If the response has a null giveGold and a null invitationsTotal, this stores 100
                // and the next line stores 6, taken from ConfigInfoEntity's fallbacks.
                UserManager.setPageSize(it.giftGolds())
                // The invitation limit is stored through setMaxRetryCount, so readers of that
                // UserManager value receive this config number.
                UserManager.setMaxRetryCount(it.invitationsMaxCount())
            },
                ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer {

                }),
                {

                },
                {

                })

    }
}
