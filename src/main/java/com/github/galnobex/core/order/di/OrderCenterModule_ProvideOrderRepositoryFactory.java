/*
 * Supplies the IOrderCenterRepository by passing an OrderDataRepository from its provider to
 * OrderCenterModule.provideOrderRepository. get() forwards to provideInstance, which asks the
 * provider for a repository on each call, so how many repositories exist depends on that provider.
 */
package com.github.galnobex.core.order.di;

import com.github.galnobex.core.order.data.IOrderCenterRepository;
import com.github.galnobex.core.order.data.OrderDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCenterModule_ProvideOrderRepositoryFactory implements Factory<IOrderCenterRepository> {
  private final OrderCenterModule module;

  private final Provider<OrderDataRepository> repositoryProvider;

  public OrderCenterModule_ProvideOrderRepositoryFactory(
      OrderCenterModule module,
      Provider<OrderDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IOrderCenterRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IOrderCenterRepository provideInstance(
      OrderCenterModule module,
      Provider<OrderDataRepository> repositoryProvider) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message, not returned to the caller.
    return Preconditions.checkNotNull(
        module.provideOrderRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCenterModule_ProvideOrderRepositoryFactory create(
      OrderCenterModule module,
      Provider<OrderDataRepository> repositoryProvider) {
    // Building the factory does no work beyond keeping the module and provider. Lookups happen
    // only in get().
    return new OrderCenterModule_ProvideOrderRepositoryFactory(module, repositoryProvider);
  }

  public static IOrderCenterRepository proxyProvideOrderRepository(OrderCenterModule instance,
      OrderDataRepository repository) {
    // Takes a resolved OrderDataRepository directly but keeps the same non-null check.
    return Preconditions.checkNotNull(instance.provideOrderRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
