/*
 * Declares a Dagger subcomponent under OrderCenterScope that hands out the order use case and
 * injects members into four activities and one fragment. Scoped bindings are shared for the life
 * of one component instance, so every injection target gets the same use case and repository
 * objects.
 */
package com.github.galnobex.core.order.di

import com.github.galnobex.core.order.domain.IOrderCase
import com.github.galnobex.core.order.pay.OrderPayActivity
import com.github.galnobex.core.order.rral.OrderDetailActivity
import com.github.galnobex.core.order.rral.OrderListActivity
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity
import com.github.galnobex.core.order.ui.OrderTabFragment
import com.github.galnobex.dagger_utils.SubComponentBuilder

import dagger.Subcomponent

@OrderCenterScope
@Subcomponent
abstract class OrderCenterComponent {

    /**
     * Resolves to whichever implementation OrderCenterModule picks from its type value: 0 gives
     * OrderCaseImpl, anything else OrderSISCaseImpl.
     */
    abstract fun orderCase(): IOrderCase

    abstract fun injectOrderPayActivity(mActivity: OrderPayActivity)

    abstract fun injectOrderDetailActivity(mActivity: OrderDetailActivity)

    abstract fun injectOrderListActivity(mActivity: OrderListActivity)

    abstract fun injectOrderPayConfirmActivity(mActivity: OrderPayConfirmActivity)

    abstract fun injectOrderTabFragment(mActivity: OrderTabFragment)


    /**
     * The builder takes an OrderCenterModule and yields this component through the
     * SubComponentBuilder contract.
     */
    @Subcomponent.Builder
    interface Builder : SubComponentBuilder<OrderCenterModule, OrderCenterComponent>
}
