/*
 * Supplies AAddressCase instances: get and provideCase both delegate to the static
 * provideCaseFromProvider, which takes an AddressCaseImpl from the provider on each call and hands
 * it to AddressModule.provideAAddressCase.
 */
package com.github.galnobex.address.di;

import com.github.galnobex.address.domain.AAddressCase;
import com.github.galnobex.address.domain.AddressCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressCenterCaseFactory implements Factory<AAddressCase> {
    private final AddressModule module;

    private final Provider<AddressCaseImpl> provider;

    public AddressModule_ProvideAddressCenterCaseFactory(AddressModule module, Provider<AddressCaseImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public AAddressCase get() {
        return provideCase();
    }

    public AAddressCase provideCase() {
        return provideCaseFromProvider(module, provider);
    }

    /**
     * Static equivalent of the constructor; it only stores both references and calls neither of
     * them.
     */
    public static AddressModule_ProvideAddressCenterCaseFactory create(AddressModule module, Provider<AddressCaseImpl> provider) {
        return new AddressModule_ProvideAddressCenterCaseFactory(module, provider);
    }

    public static AAddressCase provideCaseFromProvider(
            AddressModule module, Provider<AddressCaseImpl> provider) {
        return provideCaseFromImpl(module, provider.get());
    }

    public static AAddressCase provideCaseFromImpl(AddressModule module, AddressCaseImpl impl) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null, so get never returns null.
        return Preconditions.checkNotNull(module.provideAAddressCase(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
