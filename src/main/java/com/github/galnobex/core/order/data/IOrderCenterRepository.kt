/*
 * Contract for order operations that each return an RxJava Observable: a paged order list, order
 * creation from an OrderRequestDTO, cancellation, detail lookup and receipt confirmation.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.protocol.order.OrderRequestDTO

import io.reactivex.Observable

interface IOrderCenterRepository {
    fun requestOrderListData(
        orderStatus: Int,
        isCompleted: Boolean,
        pageNo: Int,
        pageSize: Int
    ): Observable<List<OrderItemDTO>>

    /*
       创建订单
    */
    fun requestOrderConfirm(dto: OrderRequestDTO): Observable<OrderResponseDTO>

    fun cancelOrder(orderId: String, channel: String?): Observable<Boolean>

    fun requestOrderDetailInfo(type: Int, orderId: String): Observable<OrderItemDTO>

    /**
     * Takes an orderNo where cancelOrder takes an orderId, and both accept a nullable channel.
     */
    fun confirmReceipt(orderNo: String, channel: String?): Observable<Boolean>
}
