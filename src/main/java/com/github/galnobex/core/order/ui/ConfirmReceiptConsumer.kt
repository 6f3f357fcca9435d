/*
 * Handles the yes-or-no result of confirming receipt. On true it toasts success and passes the
 * given view's id and the order data to refreshViewCall. On false it toasts a retry message.
 */
package com.github.galnobex.core.order.ui

import android.view.View
import com.prirofen.lib.ui.view.ToastCompat
import io.reactivex.functions.Consumer

/**
 * @Description :确认收货处理类
 */
class ConfirmReceiptConsumer(private val view: View, private val owner: ClickWrapper) : Consumer<Boolean> {


    override fun accept(t: Boolean) {
        if (t) {
            ToastCompat.makeText(owner.context, "操作成功", 0).show()
            owner.getViewModel<OrderV2ItemViewModel>().refreshViewCall.accept(view.id, owner.getData())
        } else {
            ToastCompat.makeText(owner.context, "确认收货操作失败，请重新尝试", 0).show()
        }
    }
}
