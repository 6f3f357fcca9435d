/*
 * Reacts to a failed order cancellation by showing the error's message as a toast in the owner's
 * context.
 */
package com.github.galnobex.core.order.ui

import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

/**
 * @Description :订单取消错误处理类
 */
class CancelErrorConsumer(private val owner: RefreshViewWrapper) : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {
        ToastCompat.makeText(owner.context, t.message, 0).show()
    }
}
