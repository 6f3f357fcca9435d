/*
 * Defines the after-sale use-case contract. The order list comes back as an Observable of list
 * item delegates. The dialog, submit, cancel, logistics, refund-reason and availability operations
 * report through Consumer callbacks, with failures delivered as ErrorDTO.
 */
package com.github.galnobex.core.aftersale.domain

import android.content.Context

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.core.aftersale.ASResultReturnDTO
import com.github.galnobex.core.aftersale.AfterSaleResultEntity
import com.github.galnobex.core.aftersale.DialogCheckBoxItemDTO
import com.github.galnobex.core.aftersale.SaleRequestDTO

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

abstract class AAfterSaleCases {

    /**
     * 获取退单列表
     * @param status 退单状态
     * @param clean 是否需要清空缓存 (不用了)
     * @param page 页码
     * @param dataRefresh 刷新数据回调
     * @return list of IRVItemDelegate
     */
    abstract fun requestAfterSaleList(
        status: Int,
        clean: Boolean,
        page: Int,
        dataRefresh: Action
    ): Observable<List<IRVItemDelegate>>

    /**
     * 查询审核结果
     */
    abstract fun queryAfterSaleResult(
        pickOrderId: String,
        productId: String,
        onNext: Consumer<AfterSaleResultEntity>,
        onError: BiConsumer<Int, Int>
    ): Observable<List<IRVItemDelegate>>

    /**
     * Unlike the other operations, it gets no callbacks and returns nothing; it receives only the
     * caller's Context, the order and product ids, and two flags.
     */
    abstract fun openAfterSale(
        context: Context,
        saleMode: Int,
        orderId: String,
        productId: String,
        refundNeed: Boolean
    )

    abstract fun loadDialogItems(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    )

    /**
     * The refresh flag separates this from loadDialogItems; the default implementation routes
     * loadDialogItems here with refresh set to false.
     */
    abstract fun loadDialogItemsRefreshing(
        dto: DialogCheckBoxItemDTO?,
        refresh: Boolean,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    )

    abstract fun submitAfterSaleRequest(
        data: SaleRequestDTO,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    )

    abstract fun submitReturnResult(
        productId: String,
        dto: ASResultReturnDTO,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    )

    abstract fun cancelApplication(
        applyId: String,
        productId: String,
        onNext: Consumer<String>,
        onError: Consumer<ErrorDTO>
    )

    /**
     * When dto is not null, it marks the entry to keep as selected; the default implementation
     * matches it by name against each company.
     */
    abstract fun loadLogisticsCompanies(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    )

    /**
     * Reports a single Boolean from the server for the given application and product.
     */
    abstract fun queryApplyAvailable(
        applyId: String,
        productId: String,
        onNext: Consumer<Boolean>,
        onError: Consumer<ErrorDTO>
    )

    /**
     * Takes the same arguments as loadLogisticsCompanies; AAfterSaleCaseDefaultImpl leaves it for
     * subclasses to implement.
     */
    abstract fun loadRefundReasons(
        dto: DialogCheckBoxItemDTO?,
        onNext: Consumer<List<IRVItemDelegate>>,
        onError: Consumer<ErrorDTO>
    )

}
