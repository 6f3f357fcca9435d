/*
 * Supplies the data behind an after-sale flow: fixed reason lists for selection dialogs, request
 * submission, and a combined result screen. Dialog lists are built from string labels, each mapped
 * to a DialogCheckBoxItemDTO with a numeric id, wrapped in checkbox view models and delivered on
 * the main thread. Submission and result queries go through the injected ASServerController
 * inherited from AAfterSaleCaseDefaultImpl. The result query zips reception info with the result
 * record into one ordered list of row view models.
 */
package com.github.galnobex.core.aftersale.domain

import android.content.Context

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.aftersale.ASResultReasonAndType
import com.github.galnobex.core.aftersale.ASResultReturnDTO
import com.github.galnobex.core.aftersale.ASResultReturnRecipientDTO
import com.github.galnobex.core.aftersale.ASResultTitleDTO
import com.github.galnobex.core.aftersale.ASServerController
import com.github.galnobex.core.aftersale.AfterSaleDialogCheckBoxViewModel
import com.github.galnobex.core.aftersale.AfterSaleProductItemDTO
import com.github.galnobex.core.aftersale.AfterSaleProductViewModel
import com.github.galnobex.core.aftersale.AfterSaleReceptionEntity
import com.github.galnobex.core.aftersale.AfterSaleResultEntity
import com.github.galnobex.core.aftersale.AfterSaleResultReasonViewModel
import com.github.galnobex.core.aftersale.AfterSaleResultReturnInfoViewModel
import com.github.galnobex.core.aftersale.AfterSaleResultReturnRecipientViewModel
import com.github.galnobex.core.aftersale.AfterSaleResultReturnReturnEditViewModel
import com.github.galnobex.core.aftersale.AfterSaleResultTitleViewModel
import com.github.galnobex.core.aftersale.AfterSaleV2ResultActivity
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO
import com.github.galnobex.core.aftersale.RefundPriceAmountDTO
import com.github.galnobex.core.aftersale.RefundPriceAmountViewModel
import com.github.galnobex.core.aftersale.SaleOrder2RequestDTO
import com.github.galnobex.core.aftersale.SaleRequestDTO

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Variant of AAfterSaleCaseDefaultImpl that overrides its after-sale steps, passing the injected
 * controller up to the parent for the server calls below.
 */
class SISAfterSaleCaseImpl @Inject constructor(controller: ASServerController): AAfterSaleCaseDefaultImpl(controller){
    override fun openAfterSale(
        context: Context,
        picSelectMax: Int,
        applyId: String,
        productId: String,
        isOrderDetail: Boolean
    ) {
          // Always opens AfterSaleV2ResultActivity with the apply and product ids, for either
          // value of isOrderDetail.
          AfterSaleV2ResultActivity.open(context, picSelectMax, applyId, productId)
    }

    override fun loadRefundReasons(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {
        // Emits the two labels in this order, so the dialog lists them in this order.
        Observable.fromArray("退货退款", "仅退款")
            .map<DialogCheckBoxItemDTO> {
                // Reuses the caller's DTO object when its reasonName matches, so whatever state it
                // carries stays on the reopened list instead of a fresh copy replacing it.
                if (dto != null && dto.reasonName == it) {
                    dto
                } else {
                    // The first label gets id 4; every other label, here only the second, gets 6.
                    val reasonId: Int = when(it) {
                        "退货退款" -> 4
                        else -> 6
                    }
                    DialogCheckBoxItemDTO(it, reasonId)
                }
            }
            .map<IRVItemDelegate> { AfterSaleDialogCheckBoxViewModel(it) }
            .toList().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    override fun loadDialogItemsRefreshing(
        dto: DialogCheckBoxItemDTO?,
        includeChangeMind: Boolean,
        onSelect: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {
        // includeChangeMind only adds one label at the front, giving five rows instead of four;
        // the other four keep the same order.
        Observable.just(if (includeChangeMind) {
                listOf("我不想要了","质量问题", "发错款号", "发错颜色", "发错尺码")
            } else {
                listOf("质量问题", "发错款号", "发错颜色", "发错尺码")
            })
            .flatMapIterable { it }
            .map({
                // Same reuse rule as the refund list: a matching passed DTO replaces the freshly
                // built one at that position.
                if (dto != null && dto.reasonName == it) {
                    dto
                } else {
                    // Ids come from the label text, e.g. the second label of the five-item list
                    // maps to 2; any label not listed falls to 6.
                    val id = when (it) {
                        "商品漏发" -> 1
                        "我不想要了" -> 0
                        "发错款号" -> 3
                        "发错颜色" -> 4
                        "发错尺码" -> 5
                        "质量问题" -> 2
                        else -> 6
                    }
                    DialogCheckBoxItemDTO(it, id)
                }
            })
            .map<IRVItemDelegate> { AfterSaleDialogCheckBoxViewModel(it) }
            .toList().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSelect, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    override fun submitAfterSaleRequest(
        dto: SaleRequestDTO,
        onResult: Consumer<String>,
        onError: Consumer<ErrorDTO>
    ) {
        // Precondition: dto must be a SaleOrder2RequestDTO, otherwise the cast throws before any
        // request is made; the string result reaches onResult on the main thread.
        controller.requestAfterSaleCreateByOrderV2(dto as SaleOrder2RequestDTO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResult, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    override fun queryAfterSaleResult(
        applyId: String,
        productId: String,
        onDateRefresh: Consumer<AfterSaleResultEntity>,
        logisticEditAction: BiConsumer<Int, Int>
    ): Observable<List<IRVItemDelegate>> {
        // Zip emits only once both requests have emitted, pairing their items in order; no
        // scheduler is set here, so the subscriber chooses the threads.
        return Observable.zip<AfterSaleReceptionEntity, AfterSaleResultEntity, List<IRVItemDelegate>>(controller.requestAfterSaleReciptionInfo(),
            controller.requestAfterSaleResult(applyId, productId)
                .map<AfterSaleResultEntity> {
                    // Side effect runs as soon as the result arrives, before the reception request
                    // may finish, and on whatever thread that request emits on.
                    onDateRefresh.accept(it)
                    it },
            BiFunction<AfterSaleReceptionEntity, AfterSaleResultEntity, List<IRVItemDelegate>> {
                receptionEntity, resultEntity  ->
                ArrayList<IRVItemDelegate>().apply {
                    // The title row always comes first; rows are then added in a fixed order,
                    // giving four to six rows depending on the logistics flags.
                    add(AfterSaleResultTitleViewModel(ASResultTitleDTO(
                        resultEntity.orderId(),
                        resultEntity.status(),
                        resultEntity.isNoReasonReject(),
                        -1
                    )))
                    //物流信息
                    if (resultEntity.isExpressEditShow()) {
                        // When editing is shown, the recipient row comes before the edit row; the
                        // edit row also gets this case object and the callback it reports logistic
                        // edits through.
                        add(AfterSaleResultReturnRecipientViewModel(ASResultReturnRecipientDTO(receptionEntity)))
                        add(AfterSaleResultReturnReturnEditViewModel(ASResultReturnDTO(resultEntity), this@SISAfterSaleCaseImpl, logisticEditAction))
                    } else if (resultEntity.isExpressInfoShow()) {
                        // Checked only when editing is not shown, so at most one logistics layout
                        // appears.
                        add(AfterSaleResultReturnInfoViewModel(ASResultReturnDTO(resultEntity)))
                    }
                    //退款金额
                    add(RefundPriceAmountViewModel(RefundPriceAmountDTO(resultEntity.productPrice())))
                    //商品信息
                    add(AfterSaleProductViewModel(AfterSaleProductItemDTO(resultEntity)))
                    //售后原因和类型
                    add(AfterSaleResultReasonViewModel(ASResultReasonAndType(resultEntity)))
                }
            })
    }
}
