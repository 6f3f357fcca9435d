package com.github.galnobex.core.order.di

import com.github.galnobex.core.order.data.IOrderCenterRepository
import com.github.galnobex.core.order.data.OrderDataRepository
import com.github.galnobex.core.order.domain.AOrderCase
import com.github.galnobex.core.order.domain.IOrderCase
import com.github.galnobex.core.order.domain.OrderCaseImpl
import com.github.galnobex.core.order.domain.OrderSISCaseImpl
import com.github.galnobex.core.order.pay.APayCase
import com.github.galnobex.core.order.pay.PayCaseImpl

import dagger.Module
import dagger.Provides

@Module
class OrderCenterModule {


    // type 0 selects the rral implementation, anything else the sis one
    @OrderCenterScope
    @Provides
    fun provideRRALOrderCase(type:Int, rralImpl: OrderCaseImpl, sisImpl: OrderSISCaseImpl) : IOrderCase{
          // The type is resolved once per component; since the result is scoped, changing type
          // later needs a new component.
          return  if (type==0) rralImpl else sisImpl
    }

    @OrderCenterScope
    @Provides
    fun provideAOrderCase(type:Int, rralImpl: OrderCaseImpl, sisImpl: OrderSISCaseImpl) : AOrderCase{
        // Same choice as provideRRALOrderCase, so both bindings must point at the same implementation
        // for one component; keep the two conditions in sync.
        return  if (type==0) rralImpl else sisImpl
    }

    @OrderCenterScope
    @Provides
    fun provideOrderPayCase(impl: PayCaseImpl) : APayCase{
        return impl
    }

    @OrderCenterScope
    @Provides
    fun provideOrderRepository(impl: OrderDataRepository) : IOrderCenterRepository{
        return impl
    }

}
