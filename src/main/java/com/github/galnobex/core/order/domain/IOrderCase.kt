package com.github.galnobex.core.order.domain

import android.content.Context

import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.protocol.order.OrderRequestDTO

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * 封装所有下单操作数据边界
 *
 */
interface IOrderCase {

    /** 加载确认订单 Item 列表 */
    fun fetchConfirmItems(dto: OrderRequestDTO?): Observable<IRVItemDelegate>

    /** 创建订单 */
    fun submitOrder(
        context: Context?,
        request: OrderRequestDTO?,
        reduceTitle: Int,
        onSuccess: Consumer<Boolean>,
        onError: Consumer<ErrorDTO>
    )

    /** 查看我的订单 */
    fun openOrderCenter(context: Context, orderChannel: Int, orderStatus: Int, showNav: Boolean)
}
