/*
 * Supplies IAddressRepository: get goes through provideRepository to
 * provideRepositoryFromProvider, which asks the provider for an AddressDataRepository and passes
 * it to AddressModule.provideAddressRepository. The provider is queried again on every get, so
 * whether callers share one repository depends on that provider, not on this class.
 */
package com.github.galnobex.address.di;

import com.github.galnobex.address.data.AddressDataRepository;
import com.github.galnobex.address.data.IAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressCenterRepositoryFactory
        implements Factory<IAddressRepository> {
    private final AddressModule module;

    /**
     * Held unresolved; no repository is obtained until get is called.
     */
    private final Provider<AddressDataRepository> provider;

    public AddressModule_ProvideAddressCenterRepositoryFactory(
            AddressModule module, Provider<AddressDataRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public IAddressRepository get() {
        return provideRepository();
    }

    public IAddressRepository provideRepository() {
        return provideRepositoryFromProvider(module, provider);
    }

    public static AddressModule_ProvideAddressCenterRepositoryFactory create(
            AddressModule module, Provider<AddressDataRepository> provider) {
        return new AddressModule_ProvideAddressCenterRepositoryFactory(module, provider);
    }

    public static IAddressRepository provideRepositoryFromProvider(
            AddressModule module, Provider<AddressDataRepository> provider) {
        return provideRepositoryFromRepository(module, provider.get());
    }

    public static IAddressRepository provideRepositoryFromRepository(
            AddressModule module, AddressDataRepository repository) {
        // A null result from provideAddressRepository ends in a NullPointerException carrying this
        // message rather than a null return.
        return Preconditions.checkNotNull(module.provideAddressRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
