/*
 * Supplies IAddressCase by taking an AddressCaseImpl from the provider on each get and passing it
 * through AddressModule.provideIAddressCase. It mirrors the AAddressCase factory, which draws on
 * the same impl type, so one AddressCaseImpl class can back both interfaces.
 */
package com.github.galnobex.address.di;

import com.github.galnobex.address.domain.AddressCaseImpl;
import com.github.galnobex.address.domain.IAddressCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideIAddressCenterCaseFactory
        implements Factory<IAddressCase> {
    private final AddressModule module;

    private final Provider<AddressCaseImpl> provider;

    public AddressModule_ProvideIAddressCenterCaseFactory(
            AddressModule module, Provider<AddressCaseImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public IAddressCase get() {
        return provideCase();
    }

    public IAddressCase provideCase() {
        return provideCaseFromProvider(module, provider);
    }

    public static AddressModule_ProvideIAddressCenterCaseFactory create(
            AddressModule module, Provider<AddressCaseImpl> provider) {
        return new AddressModule_ProvideIAddressCenterCaseFactory(module, provider);
    }

    public static IAddressCase provideCaseFromProvider(
            AddressModule module, Provider<AddressCaseImpl> provider) {
        // provider.get runs again on each call, so repeated get calls yield distinct objects
        // unless the provider caches them.
        return provideCaseFromImpl(module, provider.get());
    }

    public static IAddressCase provideCaseFromImpl(AddressModule module, AddressCaseImpl impl) {
        // A null result from provideIAddressCase is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideIAddressCase(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
