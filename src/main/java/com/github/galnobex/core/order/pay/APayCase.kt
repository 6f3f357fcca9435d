/*
 * Payment contract. pay runs a chosen method for several order ids and reports through callbacks.
 * loadPayType reports a default method code or an ErrorDTO.
 */
package com.github.galnobex.core.order.pay

import android.app.Activity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.protocol.order.EPayType
import io.reactivex.functions.Consumer

abstract class APayCase {

    /**
     * 支付订单
     * @param payType 默认支付方式
     */
    abstract fun pay(context: Activity, @EPayType payType: Int, orderIds: List<String>, onNext: Consumer<Boolean>, onError: Consumer<ErrorDTO>)

    abstract fun loadPayType(onNext: Consumer<Int>, onError: Consumer<ErrorDTO>)
}
