/*
 * Binds the user-center interfaces to their concrete classes for UserCenterComponent, and each
 * binding is cached per component instance by UserCenterScope. Dagger builds the implementations
 * through their @Inject constructors, and these methods only upcast them.
 */
package com.github.galnobex.uc.di

import com.github.galnobex.uc.data.IUserCenterRepository
import com.github.galnobex.uc.data.UserCenterDataRepository
import com.github.galnobex.uc.domain.IUCPresentationCase
import com.github.galnobex.uc.domain.IUserCenterCase
import com.github.galnobex.uc.domain.UserCenterCaseImpl
import dagger.Module
import dagger.Provides

@Module
class UserCenterModule(private val channel: Int) {

    @UserCenterScope
    @Provides
    fun provideUserCenterRepository(impl: UserCenterDataRepository): IUserCenterRepository {
        return impl
    }

    @UserCenterScope
    @Provides
    fun provideIUserCenterCase(impl: UserCenterCaseImpl): IUserCenterCase {
        return impl
    }

    @UserCenterScope
    @Provides
    fun provideUserCenterCase(impl: UserCenterCaseImpl): IUCPresentationCase {
        return impl
    }

}
