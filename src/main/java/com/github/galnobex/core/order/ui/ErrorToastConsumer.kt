/*
 * Shows the message of an ErrorDTO as a toast, using the ClickWrapper owner's context.
 */
package com.github.galnobex.core.order.ui

import com.prirofen.lib.ui.view.ToastCompat
import com.github.galnobex.basic.base.exception.ErrorDTO
import io.reactivex.functions.Consumer

/**
 * @Description :确认错误显示类
 */
class ErrorToastConsumer(private val owner: ClickWrapper) : Consumer<ErrorDTO> {
    override fun accept(t: ErrorDTO) {
        ToastCompat.makeText(owner.context, t.message, 0).show()
    }
}
