/*
 * Declares a Dagger subcomponent, scoped to AfterSaleCenterScope, with five abstract methods that
 * inject dependencies into the after-sale activities; it is created through a Builder that extends
 * SubComponentBuilder with AfterSaleCenterModule as the module type.
 */
package com.github.galnobex.core.aftersale.di

import com.github.galnobex.core.aftersale.AfterSaleActivity
import com.github.galnobex.core.aftersale.AfterSaleV2ResultActivity
import com.github.galnobex.core.aftersale.RequestAfterSaleActivity
import com.github.galnobex.core.aftersale.RequestAfterSaleV2Activity
import com.github.galnobex.core.aftersale.ServerResultActivity
import com.github.galnobex.dagger_utils.SubComponentBuilder

import dagger.Subcomponent

@Subcomponent
@AfterSaleCenterScope
abstract class AfterSaleCenterComponent {

    /**
     * Each inject method is a Dagger members-injection method: calling it fills the activity's
     * injectable members from this subcomponent's graph.
     */
    abstract fun injectAfterSaleActivity(activity: AfterSaleActivity)

    abstract fun injectAfterSaleV2ResultActivity(activity: AfterSaleV2ResultActivity)

    abstract fun injectRequestAfterSaleActivity(activity: RequestAfterSaleActivity)

    abstract fun injectRequestAfterSaleV2Activity(activity: RequestAfterSaleV2Activity)

    abstract fun injectServerResultActivity(activity: ServerResultActivity)

    @Subcomponent.Builder
    interface Builder:SubComponentBuilder<AfterSaleCenterModule, AfterSaleCenterComponent>

}
