package com.github.galnobex.core.order.ui

import android.content.Context
import android.view.View
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.order.domain.OrderItemDTO

/**
 * @Description :需要刷新列表的点击上下文，另带被点击的 View
 */
class RefreshViewWrapper(
        viewModel: BaseViewModel<OrderItemDTO>,
        position: Int,
        context: Context?,
        val view: View
) : ClickWrapper(viewModel, position, context)
