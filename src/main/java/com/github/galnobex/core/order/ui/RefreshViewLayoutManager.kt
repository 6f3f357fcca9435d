/*
 * Lays out an order row's product list in a line with vertical scrolling turned off, so vertical
 * drags reach the enclosing list.
 */
package com.github.galnobex.core.order.ui

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * @Description :订单行内的商品列表，不自行滚动，随外层列表一起滑动
 */
class RefreshViewLayoutManager(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        val viewModel: OrderV2ItemViewModel,
        val position: Int,
        val ownerContext: Context?
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false
}
