/*
 * Bundles a clicked row's view model, position and nullable Context for result consumers; getData
 * reads the order held by that view model.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.domain.OrderItemDTO

/**
 * @Description :列表行点击时的上下文：行的 ViewModel、位置与 Context
 */
open class ClickWrapper(
        private val viewModel: BaseViewModel<OrderItemDTO>,
        val position: Int,
        val context: Context?
) {
    /**
     * The cast is unchecked, so a wrong type argument fails only where the result is used as that
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel<OrderItemDTO>> getViewModel(): T = viewModel as T

    fun getData(): OrderItemDTO = viewModel.data
}
