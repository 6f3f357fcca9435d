/*
 * Dagger module for AddressManagerScope that binds AddressCaseImpl to both AAddressCase and
 * IAddressCase, and AddressDataRepository to both repository interfaces, each result cached once
 * per component. AddressCaseImpl has no scope of its own, so the two case bindings each hold a
 * separate instance.
 */
package com.github.galnobex.address.di

import com.github.galnobex.address.data.AddressDataRepository
import com.github.galnobex.address.data.IAddressRepository
import com.github.galnobex.address.data.IBasicAddressRepository
import com.github.galnobex.address.domain.AAddressCase
import com.github.galnobex.address.domain.AddressCaseImpl
import com.github.galnobex.address.domain.IAddressCase
import dagger.Module
import dagger.Provides

@Module
internal class AddressModule {

    @Provides
    @AddressManagerScope
    fun provideAAddressCase(impl: AddressCaseImpl): AAddressCase = impl

    @Provides
    @AddressManagerScope
    fun provideIAddressCase(impl: AddressCaseImpl): IAddressCase = impl

    @Provides
    @AddressManagerScope
    fun provideAddressRepository(impl: AddressDataRepository): IAddressRepository = impl

    @Provides
    @AddressManagerScope
    fun provideBasicAddressRepository(impl: AddressDataRepository): IBasicAddressRepository = impl
}
