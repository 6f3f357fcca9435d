/*
 * Supplies the after-sale flows that screens use: fixed reason lists for selection dialogs, the
 * combined result page, request submission and opening the result screen. The two reason loaders
 * build checkbox view models from hard-coded labels on an io thread and deliver one list on the
 * main thread. Their failures go through the shared error delegate and reach the caller as
 * ErrorDTO. queryAfterSaleResult joins the reception info and the result from ASServerController
 * into ordered rows, while submitAfterSaleRequest forwards a SaleRequestDTO and hands back the
 * controller's String result.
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
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO
import com.github.galnobex.core.aftersale.SaleRequestDTO
import com.github.galnobex.core.aftersale.ServerResultActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Injected with the controller, which the parent class holds and exposes as controller.
 */
class AfterSaleCaseImpl @Inject constructor(controller: ASServerController) :
    AAfterSaleCaseDefaultImpl(controller) {

    /**
     * applyId and productId are passed on, while requestCode and isFromOrder have no effect on the
     * call.
     */
    override fun openAfterSale(context: Context, requestCode: Int, applyId: String, productId: String, isFromOrder: Boolean) {
        // the result screen is always opened without a request code
        ServerResultActivity.start(context, -1, applyId, productId)
    }

    override fun loadRefundReasons(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {
        // Emits three labels in a fixed order, so the dialog always shows three rows in that
        // order.
        Observable.fromArray("退货退款", "仅补偿", "漏发退款")
            .map {
                // When the caller's dto has a matching reasonName, that same object and any state
                // it carries go into the list instead of a fresh copy. For example, a dto named
                // "仅补偿" stays as row two, and the other rows get new items coded 4 and 2.
                if (dto != null && dto.reasonName == it) {
                    dto
                } else {
                    // Any label other than the first two gets code 2.
                    DialogCheckBoxItemDTO(
                        it, when (it) {
                            "退货退款" -> 4
                            "仅补偿" -> 5
                            else -> 2
                        }
                    )
                }
            }
            .map { AfterSaleDialogCheckBoxViewModel(it) as IRVItemDelegate }
            .toList().toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

    override fun loadDialogItemsRefreshing(
        dto: DialogCheckBoxItemDTO?,
        refresh: Boolean,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {
        // The single emitted list is flattened into one item per label so each label can be
        // mapped, which gives four rows.
        Observable.just(
            listOf("质量问题", "发错款号", "发错颜色", "发错尺码")
        ).flatMapIterable {
            it
        }.map {
            // Same reuse rule as in loadRefundReasons: a matching dto is passed through unchanged.
            if (dto != null && dto.reasonName == it) {
                dto
            } else {
                // Only the four labels listed above reach this mapping, so they receive codes 2
                // through 5.
                DialogCheckBoxItemDTO(
                    it, when (it) {
                        "我不想要了" -> 0
                        "商品漏发" -> 1
                        "质量问题" -> 2
                        "发错款号" -> 3
                        "发错颜色" -> 4
                        "发错尺码" -> 5
                        else -> 6
                    }
                )
            }
        }.map {
            // toList below gathers all rows into one list, so onNext is called once with the whole
            // list.
            AfterSaleDialogCheckBoxViewModel(it) as IRVItemDelegate
        }.toList().toObservable()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }


    /**
     * Returns the observable without subscribing and without schedulers, so the caller decides the
     * threading and when the two requests run.
     */
    override fun queryAfterSaleResult(
        applyId: String,
        productId: String,
        onDateRefresh: Consumer<AfterSaleResultEntity>,
        logisticEditAction: BiConsumer<Int, Int>
    ): Observable<List<IRVItemDelegate>> {
        // zip waits for one value from each request and pairs them. The rows are built only after
        // both values arrive, and if either request fails the whole stream errors.
        return Observable.zip<AfterSaleReceptionEntity, AfterSaleResultEntity, List<IRVItemDelegate>>(
            controller.requestAfterSaleReciptionInfo(),
            controller.requestAfterSaleResult(applyId, productId)
                .map {
                    // This side effect runs on the thread the controller emits on, before the rows
                    // are built, and gives the caller the raw result.
                    onDateRefresh.accept(it)
                    it
                },
            BiFunction { reception, it ->
                mutableListOf<IRVItemDelegate>().apply {
                    // Rows are added in a fixed order: title, product, reason, then the optional
                    // logistics rows.
                    add(
                        AfterSaleResultTitleViewModel(
                            ASResultTitleDTO(
                                it.orderId(),
                                it.status(),
                                it.isNoReasonReject(),
                                -1L
                            )
                        )
                    )
                    add(AfterSaleProductViewModel(AfterSaleProductItemDTO(it)))
                    add(AfterSaleResultReasonViewModel(ASResultReasonAndType(it)))
                    // The edit branch wins when both flags are true. When neither is true, the
                    // list ends with the three base rows.
                    when {
                        it.isExpressEditShow() -> {
                            // Edit mode adds two rows: the recipient block built from the
                            // reception info, then the editable return form. The form receives
                            // this instance as AAfterSaleCases along with the logistic edit
                            // callback.
                            add(AfterSaleResultReturnRecipientViewModel(ASResultReturnRecipientDTO(reception)))
                            add(
                                AfterSaleResultReturnReturnEditViewModel(
                                    ASResultReturnDTO(it),
                                    this@AfterSaleCaseImpl as AAfterSaleCases,
                                    logisticEditAction
                                )
                            )
                        }
                        it.isExpressInfoShow() -> {
                            // Info mode adds a single return-info row built from the same result.
                            add(AfterSaleResultReturnInfoViewModel(ASResultReturnDTO(it)))
                        }
                    }
                }
            })
    }

    override fun submitAfterSaleRequest(
        dto: SaleRequestDTO,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    ) {
        // The controller request runs on io and its String result arrives on the main thread.
        // Errors pass through the error delegate's transform before they reach onError.
        controller.requestAfterSaleCreate(dto).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))
    }

}
