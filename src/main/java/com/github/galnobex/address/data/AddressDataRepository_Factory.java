/*
 * Builds AddressDataRepository objects for Dagger from three providers: an AddressToCController
 * provider, an AddressController provider and an ICacheRepository provider. create stores the
 * providers. get runs through provide into the static newInstance, which pulls one value from each
 * provider and passes them to the repository constructor. The factory keeps no result, so each get
 * yields a new repository. Whether its dependencies are shared depends on the providers given to
 * create.
 */
package com.github.galnobex.address.data;

import com.github.galnobex.cache.ICacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDataRepository_Factory implements Factory<AddressDataRepository> {
  private final Provider<AddressToCController> toCControllerProvider;

  private final Provider<AddressController> addressControllerProvider;

  private final Provider<ICacheRepository> cacheRepositoryProvider;

  public AddressDataRepository_Factory(
      Provider<AddressToCController> toCControllerProvider,
      Provider<AddressController> addressControllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {
    this.toCControllerProvider = toCControllerProvider;
    this.addressControllerProvider = addressControllerProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AddressDataRepository get() {
    return provide();
  }

  public AddressDataRepository provide() {
    return newInstance(toCControllerProvider, addressControllerProvider, cacheRepositoryProvider);
  }

  public static AddressDataRepository newInstance(
      Provider<AddressToCController> toCControllerProvider,
      Provider<AddressController> addressControllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {
    // Each provider is resolved once per repository, in constructor order: to-C controller,
    // address controller, cache.
    return new AddressDataRepository(
        toCControllerProvider.get(), addressControllerProvider.get(), cacheRepositoryProvider.get());
  }

  public static AddressDataRepository_Factory create(
      Provider<AddressToCController> toCControllerProvider,
      Provider<AddressController> addressControllerProvider,
      Provider<ICacheRepository> cacheRepositoryProvider) {
    return new AddressDataRepository_Factory(
        toCControllerProvider, addressControllerProvider, cacheRepositoryProvider);
  }
}
