/*
 * Supplies order-center navigation by starting OrderListActivity with status, tab and history
 * flag; all AOrderCase members stay abstract.
 */
package com.github.galnobex.core.order.domain

import android.content.Context
import com.github.galnobex.core.order.rral.OrderListActivity

abstract class AOrderCaseUIBasicImpl : AOrderCase(),
    IOrderCase {
    override fun openOrderCenter(context: Context, status: Int, tab: Int, isMyHistoryOrder: Boolean) {
        OrderListActivity.startOrderList(context, status, tab, isMyHistoryOrder)
    }
}
