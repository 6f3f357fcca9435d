/*
 * Dagger subcomponent in AddressManagerScope that hands out the address use case and injects the
 * address manager and edit activities. It is created through its Builder, which takes an
 * AddressModule.
 */
package com.github.galnobex.address.di

import com.github.galnobex.address.domain.IAddressCase
import com.github.galnobex.address.ui.AddressEditActivity
import com.github.galnobex.address.ui.AddressManagerActivity
import com.github.galnobex.dagger_utils.SubComponentBuilder
import dagger.Subcomponent

@AddressManagerScope
@Subcomponent
internal abstract class AddressComponent {

    abstract fun getAddressCase(): IAddressCase

    @Subcomponent.Builder
    interface Builder : SubComponentBuilder<AddressModule, AddressComponent>

    abstract fun inject(activity: AddressManagerActivity)

    abstract fun inject(activity: AddressEditActivity)

}
