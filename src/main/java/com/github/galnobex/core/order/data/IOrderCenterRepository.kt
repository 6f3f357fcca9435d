package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.protocol.order.OrderRequestDTO

import io.reactivex.Observable

/**
 * Data source for order listing, creation, cancellation, detail and status queries.
 */
internal interface IOrderCenterRepository {
    fun listOrders(
        orderStatus: Int,
        isCompleted: Boolean,
        pageNo: Int,
        pageSize: Int
    ): Observable<List<OrderItemDTO>>

    /*
       创建订单
    */
    fun confirmOrder(dto: OrderRequestDTO): Observable<OrderResponseDTO>

    /**
     * channel is nullable; the value used when it is null is left to the implementation.
     */
    fun cancelOrder(orderId: String, type: Int, channel: String?): Observable<Boolean>

    fun getOrderItem(type: Int, orderId: String): Observable<OrderItemDTO>

    fun queryStatus(orderNo: String, channel: String?): Observable<Boolean>
}
