/*
 * Implements the shared after-sale operations on top of ASServerController and leaves dialog
 * loading, result queries, opening and request submission to subclasses. The list call returns an
 * Observable for the caller to schedule. The return-result, cancel, logistics and availability
 * calls subscribe themselves: work runs on the IO scheduler, results arrive on the Android main
 * thread, and failures pass through the ErrorDelegateController delegate's errorTransform before
 * reaching the caller's onError.
 */
package com.github.galnobex.core.aftersale.domain

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.aftersale.ASResultReturnDTO
import com.github.galnobex.core.aftersale.ASServerController
import com.github.galnobex.core.aftersale.AfterSaleDTO
import com.github.galnobex.core.aftersale.AfterSaleDialogCheckBoxViewModel
import com.github.galnobex.core.aftersale.AfterSaleViewModel
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO
import com.github.galnobex.core.aftersale.LogisticsCompanyEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class AAfterSaleCaseDefaultImpl(val controller: ASServerController) : AAfterSaleCases() {

    override fun requestAfterSaleList(
        status: Int,
        loadMore: Boolean,
        page: Int,
        dataRefresh: Action
    ): Observable<List<IRVItemDelegate>> {

        // The loadMore flag is ignored and the page size is fixed at 10, so page alone selects the
        // slice. Each raw item is wrapped in an AfterSaleDTO and then in an AfterSaleViewModel
        // that receives this object and dataRefresh. No schedulers are set here, so the caller's
        // subscription decides the threads.
        return controller.requestAfterSaleList(status, page, 10)
            .map { list -> list.map { AfterSaleViewModel(AfterSaleDTO(it), this, dataRefresh) } }

    }

    override fun loadDialogItems(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {

        // Plain loading is the non-refresh case of loadDialogItemsRefreshing, which subclasses
        // implement.
        loadDialogItemsRefreshing(dto, false, onNext, onError)

    }

    override fun submitReturnResult(
        productId: String,
        dto: ASResultReturnDTO,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    ) {

        // The String from the server is handed to onNext unchanged, the same as in
        // cancelApplication.
        controller.requestAfterSaleCommitLogisticsInfo(productId, dto)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))

    }

    override fun cancelApplication(
        applyId: String,
        productId: String,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    ) {

        controller.requestAfterSaleCommitCancelApply(applyId, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))

    }

    override fun loadLogisticsCompanies(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    ) {

        controller.requestAfterSaleLogisticsCompany()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<LogisticsCompanyEntity>> {
                // For example, with a dto named A and companies A and B, the list holds the dto's
                // own model for A and a fresh item with 0 for B. A null dto makes every item
                // fresh, and an empty response sends an empty list.
                val list = mutableListOf<IRVItemDelegate>()
                list.addAll(it.map { entity ->

                    // keep the already selected item so its checked state survives
                    if (dto != null && dto.reasonName == entity.companyName()) AfterSaleDialogCheckBoxViewModel(
                        dto
                    )
                    else (AfterSaleDialogCheckBoxViewModel(
                        DialogCheckBoxItemDTO(entity.companyName(), 0)
                    ))

                })
                onNext.accept(list)

            }, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))

    }

    override fun queryApplyAvailable(
        applyId: String,
        productId: String,
        onNext: Consumer<Boolean>,
        onError: Consumer<ErrorDTO>
    ) {

        // The server's Boolean goes straight to onNext.
        controller.requestAfterSaleCommitContinueApply(applyId, productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, ErrorDelegateController.getInstance().getDelegate().errorTransform(onError))

    }

}
