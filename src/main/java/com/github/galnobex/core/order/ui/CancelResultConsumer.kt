/*
 * Handles the yes-or-no result of an order cancellation. On true it toasts success and asks the
 * item view model to refresh this row through refreshViewCall. On false it toasts a retry message.
 */
package com.github.galnobex.core.order.ui

import com.prirofen.lib.ui.view.ToastCompat
import io.reactivex.functions.Consumer

/**
 * @Description :订单取消结果处理
 */
class CancelResultConsumer(private val owner: RefreshViewWrapper) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        if (t) {
            ToastCompat.makeText(owner.context, "操作成功", 0).show()
            owner.getViewModel<OrderV2ItemViewModel>().refreshViewCall.accept(owner.view.id, owner.getData())
        } else {
            ToastCompat.makeText(owner.context, "订单取消操作失败，请重新尝试", 0).show()
        }
    }
}
