/*
 * Builds Retrofit requests for the after-sale flow and turns their responses into RxJava
 * Observables. Most methods read the current userId from the "UserCenter" router service when they
 * are called. They pack it with their arguments into a parameter map, create an IAfterSaleService
 * against basicUrl and pass secondPath as the first argument. Most responses go through
 * observableErrorMapper, while the logistics-commit and cancel calls check isSuccess themselves
 * and emit the server message. The only state kept between calls is the constructor's
 * orderCenterChannel, which only the V2 create method reads.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.core.aftersale.enums.EAfterSaleTabStatus
import com.github.galnobex.net.exception.NetCustomerException
import com.github.galnobex.net.retrofit.ABaseController
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import io.reactivex.Observable
import javax.inject.Inject

/**
 * orderCenterChannel decides whether requestAfterSaleCreateByOrderV2 may run. Every call builds
 * its service from IAfterSaleService.basicUrl and sends IAfterSaleService.secondPath.
 */
class ASServerController @Inject constructor(
        private val orderCenterChannel: Int
) : ABaseController() {

    /**
     * The userId lookup and service creation run eagerly when this method is called, not on
     * subscription. The mapped response is reduced to its list() before it is emitted.
     */
    fun requestAfterSaleList(@EAfterSaleTabStatus status: Int, pageNumber: Int, pageSize: Int): Observable<List<AfterSaleListItemEntity>> =
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let { userId ->
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .queryAfterList(IAfterSaleService.secondPath,
                                mapOf(
                                        "userId" to userId,
                                        "afterSaleStatus" to status,
                                        "pageNumber" to pageNumber,
                                        "pageSize" to pageSize
                                )
                        ).flatMap { observableErrorMapper(it) }.map { it.list() }
            }

    /**
     * Creates one after-sale request for threeOrderId dto.productId, tagged with source 0, and
     * emits the orderId() of the mapped response.
     */
    fun requestAfterSaleCreate(dto: SaleRequestDTO): Observable<String> =
            mutableMapOf<String, Any?>(
                    "userId" to RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId,
                    "asType" to dto.functionType,
                    "asReason" to dto.reasonType,
                    "proofImageUrls" to dto.picList,
                    "threeOrderId" to dto.productId,
                    "source" to 0
            ).apply { dto.remark?.apply {
                    // applyRemark is put into the map only when dto.remark is non-null, so a null
                    // remark leaves the key out instead of sending a null value.
                    put("applyRemark", dto.remark)
                }
            }.let {
                // Here `it` is the finished parameter map, which is sent to saveAfterSaleOne.
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .saveAfterSaleOne(IAfterSaleService.secondPath, it)
                        .flatMap { observableErrorMapper(it) }
                        .map { it.orderId() }
            }

    /**
     * Emits the mapped progress entity for the given product, optionally narrowed to one
     * application.
     */
    fun requestAfterSaleResult(applyId: String, productId: String): Observable<AfterSaleResultEntity> =
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let { userId ->
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .queryProgress(IAfterSaleService.secondPath,
                                mutableMapOf<String, Any>().apply {
                                    put("userId", userId)
                                    put("threeOrderId", productId)
                                    // An empty applyId leaves asOrderId out, so applyId "" with
                                    // productId "p1" sends only userId and threeOrderId.
                                    if (applyId.isNotEmpty()) put("asOrderId", applyId)
                                }
                        ).flatMap { observableErrorMapper(it) }
            }

    /**
     * Sends the courier company and number from dto for the application dto.getApplyId(), and
     * emits the server message on success.
     */
    fun requestAfterSaleCommitLogisticsInfo(productId: String, dto: ASResultReturnDTO): Observable<String> =
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let {
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .saveCourierNumber(IAfterSaleService.secondPath,
                                mapOf(
                                        "userId" to it,
                                        "expressCompany" to dto.getExpressCompany(),
                                        "expressNumber" to dto.getExpressNumber(),
                                        "asOrderId" to dto.getApplyId(),
                                        "threeOrderId" to productId
                                )
                        ).flatMap {
                            // Success is decided by the raw response's isSuccess flag rather than
                            // by observableErrorMapper. On failure, the response code and message
                            // become a NetCustomerException that is delivered through onError.
                            when {
                                it.isSuccess -> Observable.just(it.message)
                                else -> Observable.error(NetCustomerException(it.code, it.message))
                            }
                        }
            }

    /**
     * The mapped response body is dropped and replaced by true, so subscribers only learn that the
     * call did not fail.
     */
    fun requestAfterSaleCommitContinueApply(applyId: String, productId: String): Observable<Boolean> =
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let { userId ->
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .continueSubmit(IAfterSaleService.secondPath,
                                mapOf(
                                        "userId" to userId,
                                        "asOrderId" to applyId,
                                        "threeOrderId" to productId
                                )
                        ).flatMap { observableErrorMapper(it) }.map { true }
            }

    /**
     * Cancels the application applyId for productId and emits the server message, with the same
     * isSuccess handling as the logistics commit.
     */
    fun requestAfterSaleCommitCancelApply(applyId: String, productId: String): Observable<String> =
            RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let { userId ->
                ApiConnectionSingleImpl.getInstance()
                        .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                        .userCancel(IAfterSaleService.secondPath,
                                mapOf(
                                        "userId" to userId,
                                        "asOrderId" to applyId,
                                        "threeOrderId" to productId
                                )
                        ).flatMap {
                            // A failed response becomes an error Observable carrying its code and
                            // message; nothing is thrown here.
                            when {
                                it.isSuccess -> Observable.just(it.message)
                                else -> Observable.error(NetCustomerException(it.code, it.message))
                            }
                        }
            }

    /**
     * This is the only request that sends neither a userId nor a parameter map, only secondPath.
     */
    fun requestAfterSaleReciptionInfo(): Observable<AfterSaleReceptionEntity> =
            ApiConnectionSingleImpl.getInstance()
                    .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                    .getReturnInfo(IAfterSaleService.secondPath)
                    .flatMap { observableErrorMapper(it) }

    /**
     * The parameter map holds only userId.
     */
    fun requestAfterSaleLogisticsCompany(): Observable<List<LogisticsCompanyEntity>> =
        RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId.let {
            ApiConnectionSingleImpl.getInstance()
                    .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                    .queryLogistics(IAfterSaleService.secondPath,
                            mapOf(
                                    "userId" to it
                            )
                    ).flatMap { observableErrorMapper(it) }
        }

    /**
     * Creates an after-sale request against twoOrderId, skuId and liveId, tagged with source 2
     * instead of the 0 used by requestAfterSaleCreate.
     */
    fun requestAfterSaleCreateByOrderV2(dto: SaleOrder2RequestDTO): Observable<String> {
        // This check throws synchronously at call time, before any Observable exists, so callers
        // cannot receive it through onError. Any orderCenterChannel other than 1, such as 0,
        // throws NotImplementedError.
        if (orderCenterChannel != 1) throw NotImplementedError("Please Check your order_center channel")
        return mutableMapOf<String, Any?>(
                "userId" to RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId,
                "asType" to dto.functionType,
                "asReason" to dto.reasonType,
                "proofImageUrls" to dto.picList,
                "twoOrderId" to dto.orderId,
                "skuId" to dto.skuId,
                "liveId" to dto.liveId,
                "productCount" to dto.requestType,
                "source" to 2
        ).apply { dto.remark?.apply {
                // As in requestAfterSaleCreate, a null remark omits applyRemark.
                put("applyRemark", dto.remark)
            }
        }.let {
            // Unlike requestAfterSaleCreate, this posts through saveAfterSale, then emits the
            // orderId() of the mapped response.
            ApiConnectionSingleImpl.getInstance()
                    .createService(IAfterSaleService.basicUrl, IAfterSaleService::class.java)
                    .saveAfterSale(IAfterSaleService.secondPath, it)
                    .flatMap { observableErrorMapper(it) }
                    .map { it.orderId() }
        }
    }
}
