/*
 * Exposes an AddressDataRepository through IBasicAddressRepository: each get asks the provider for
 * a repository and passes it to AddressModule.provideBasicAddressRepository. The
 * IAddressRepository factory takes a provider of the same repository type, so both interfaces are
 * backed by one class, and by one object only if that provider returns the same instance.
 */
package com.github.galnobex.address.di;

import com.github.galnobex.address.data.AddressDataRepository;
import com.github.galnobex.address.data.IBasicAddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideBasicAddressCenterRepositoryFactory
        implements Factory<IBasicAddressRepository> {
    private final AddressModule module;

    private final Provider<AddressDataRepository> provider;

    public AddressModule_ProvideBasicAddressCenterRepositoryFactory(
            AddressModule module, Provider<AddressDataRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public IBasicAddressRepository get() {
        return provideBasicRepository();
    }

    public IBasicAddressRepository provideBasicRepository() {
        return provideBasicRepositoryFromProvider(module, provider);
    }

    public static AddressModule_ProvideBasicAddressCenterRepositoryFactory create(
            AddressModule module, Provider<AddressDataRepository> provider) {
        return new AddressModule_ProvideBasicAddressCenterRepositoryFactory(module, provider);
    }

    public static IBasicAddressRepository provideBasicRepositoryFromProvider(
            AddressModule module, Provider<AddressDataRepository> provider) {
        // provider.get runs before the module method, so any failure while building the repository
        // surfaces here, before provideBasicAddressRepository is reached.
        return provideBasicRepositoryFromRepository(module, provider.get());
    }

    public static IBasicAddressRepository provideBasicRepositoryFromRepository(
            AddressModule module, AddressDataRepository repository) {
        // A null result from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideBasicAddressRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
