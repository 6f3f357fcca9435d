/*
 * Dagger subcomponent for the user center: it is built from UserCenterModule through the shared
 * builder, injects LoginActivity and exposes the scoped IUserCenterCase.
 */
package com.github.galnobex.uc.di

import com.github.galnobex.dagger_utils.SubComponentBuilder
import com.github.galnobex.router_service.EComponentChannel
import com.github.galnobex.uc.domain.IUserCenterCase
import com.github.galnobex.uc.ui.LoginActivity
import dagger.Subcomponent

@UserCenterScope
@Subcomponent
abstract class UserCenterComponent {
    @Subcomponent.Builder
    interface Builder : SubComponentBuilder<UserCenterModule, UserCenterComponent>

    abstract fun inject(activity: LoginActivity)
    abstract val userCenterCase: IUserCenterCase

    /**
     * Every channel value yields the same scoped case.
     */
    fun getCaseForChannel(@EComponentChannel channel: Int): IUserCenterCase {
        return userCenterCase
    }
}
