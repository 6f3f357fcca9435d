/*
 * Network calls of the invite feature, sent to IH5GraftingService.baseUrl with the user token.
 * Each call passes its response through observableErrorMapper before using it. Barrage records are
 * then mapped one by one into a pair of display texts.
 */
package com.prirofen.sis.app_core.share

import com.prirofen.sis.app_core.global.IH5GraftingService
import com.prirofen.sis.app_core.user.BarrageInfoEntity
import com.prirofen.sis.app_core.utils.UserManager
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.BaseResponseEntity
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.utils.StringUtils
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 邀请分享的数据：邀请弹幕、分享给通讯录好友。
 */
class ShareNetController : ABaseController() {

    /**
     * Built again through ApiConnectionSingleImpl for every request instead of being kept in a
     * field.
     */
    private fun service() = ApiConnectionSingleImpl.getInstance()
            .createService(IH5GraftingService.baseUrl, ShareNetService::class.java)

    /**
     * 最近的邀请记录，转成竖排（列表）和横排（弹幕）两种文案。
     */
    val barrageList: Observable<List<BarrageInfoDTO>>
        get() = service().getBarrageList(IH5GraftingService.token)
                .flatMap { observableErrorMapper(it) }
                .map { list -> list.map { toBarrage(it) } }

    /**
     * 把分享链接发给通讯录好友，返回本次分享的好友数。
     */
    fun shareToContacts(shareUrl: String): Observable<Int> =
            service().shareToContacts(IH5GraftingService.token, UserManager.getInstance().userId, shareUrl)
                    .flatMap { observableErrorMapper(it) }

    private fun toBarrage(entity: BarrageInfoEntity): BarrageInfoDTO {
        val inviter = StringUtils.mobileSecurityChange(entity.phone())
        val invitee = StringUtils.mobileSecurityChange(entity.mobile())
        // An entity with count 3 and giveGold 30 yields "<inviter> 已邀请 3 位好友" and "<invitee> 获得 30
        // 金币". Both phone values are first passed through mobileSecurityChange.
        return BarrageInfoDTO("$inviter 已邀请 ${entity.count()} 位好友", "$invitee 获得 ${entity.giveGold()} 金币")
    }
}

/**
 * Retrofit endpoints. The token goes in the Ddc-User-Token header, and shareToContacts sends
 * userId and shareUrl as query parameters even though it is a POST.
 */
interface ShareNetService {

    @GET("api/user/invite/barrage")
    fun getBarrageList(@Header("Ddc-User-Token") token: String): Observable<BaseResponseEntity<List<BarrageInfoEntity>>>

    @POST("api/user/invite/contacts")
    fun shareToContacts(@Header("Ddc-User-Token") token: String, @Query("userId") userId: String, @Query("shareUrl") shareUrl: String): Observable<BaseResponseEntity<Int>>
}
