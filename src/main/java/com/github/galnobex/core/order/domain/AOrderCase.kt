/*
 * Declares the order use case that order screens call. List loaders turn an order, or an order
 * status with a page number and refresh flag, into Observable lists of IRVItemDelegate. Cancel,
 * confirm receipt and checkOrderItem emit a Boolean, and the open methods start screens from a
 * Context.
 */
package com.github.galnobex.core.order.domain

import android.content.Context
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.protocol.order.EOrderStatus
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

abstract class AOrderCase {

    /**
     * Besides its returned Observable, this loader also reports through onNext with an
     * OrderItemDTO, onError with an Int code and onComplete.
     */
    abstract fun loadOrderItems(
        orderItem: OrderItemDTO, refresh: Boolean, page: Int,
        onNext: Consumer<OrderItemDTO>,
        onError: Consumer<Int>,
        onComplete: Action
    ): Observable<List<IRVItemDelegate>>

    //按照订单状态获取订单模型
    abstract fun loadItemsByStatus(@EOrderStatus orderStatus: Int, refresh: Boolean, page: Int): Observable<List<IRVItemDelegate>>

    abstract fun loadItemsByStatusWithCallback(@EOrderStatus orderStatus: Int, refresh: Boolean, page: Int, callback: BiConsumer<Int, OrderItemDTO>): Observable<List<IRVItemDelegate>>

    abstract fun checkOrderItem(orderItem: OrderItemDTO): Observable<Boolean>

    /**
     * 根据orderItem模型获取商品列表的item模型数据
     */
    abstract fun loadItemsForOrder(orderItem: OrderItemDTO, updateTime: Int): Observable<List<IRVItemDelegate>>

    /**
     * 取消订单
     */
    abstract fun cancelOrder(orderItem: OrderItemDTO): Observable<Boolean>

    /**
     * 确认收货
     */
    abstract fun confirmReceipt(orderItem: OrderItemDTO): Observable<Boolean>

    /**
     * 查看物流
     */
    abstract fun openLogisticsInfo(context: Context, orderItem: OrderItemDTO)

    //跳转订单详情
    abstract fun openOrderDetail(context: Context, orderItem: OrderItemDTO)

}
