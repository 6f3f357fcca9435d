/*
 * Order repository backed by NewOrderController: each method forwards to one controller call and,
 * where needed, maps the emitted value into a domain DTO. Errors from the controller's Observable
 * pass through map unchanged.
 */
package com.github.galnobex.core.order.data

import com.github.galnobex.core.order.domain.OrderItemDTO
import com.github.galnobex.core.order.domain.OrderResponseDTO
import com.github.galnobex.protocol.order.OrderRequestDTO
import io.reactivex.Observable
import javax.inject.Inject

class OrderDataRepository @Inject constructor(
    private val sourceId: Int,
    private val controller: NewOrderController
) : IOrderCenterRepository {
    override fun requestOrderListData(
        type: Int,
        reset: Boolean,
        pageNo: Int,
        pageSize: Int
    ): Observable<List<OrderItemDTO>> {
        // reset is not forwarded. Each entity of the page becomes its own DTO, with source fixed
        // at 1 and a null address, so list items carry no address info.
        return controller.requestOrderList(type, pageNo, pageSize)
            .map {
                it.map {
                    OrderItemDTO(
                        1,
                        it,
                        null
                    )
                }
            }
    }

    override fun requestOrderDetailInfo(source: Int, orderId: String): Observable<OrderItemDTO> {
        // Unlike the list path, the caller's source and the entity's addressInfo go into the DTO.
        return controller.requestOrderDetail(orderId).map {
            OrderItemDTO(
                source,
                it,
                it.addressInfo
            )
        }
    }

    override fun requestOrderConfirm(dto: OrderRequestDTO): Observable<OrderResponseDTO> {
        return controller.requestOrderPaymentInfo(dto)
            .map {
                // Only orderIds is set on the new response; every other field keeps whatever the
                // OrderResponseDTO constructor gives it.
                OrderResponseDTO().apply {
                    orderIds = it
                }
            }
    }

    override fun confirmReceipt(orderId: String, extra: String?): Observable<Boolean> {
        // Receiving goes through controller.requestOrderReceive; extra is ignored.
        return controller.requestOrderReceive(orderId)
    }

    override fun cancelOrder(orderId: String, extra: String?): Observable<Boolean> {
        // Cancelling goes through controller.requestOrderCancel; extra is ignored.
        return controller.requestOrderCancel(orderId)
    }
}
