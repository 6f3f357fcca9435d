/*
 * Dagger factory for OrderSISCaseImpl, which needs three collaborators: an IOrderCenterRepository,
 * a NewOrderController and an APayCase. The factory only keeps the three providers. get()
 * delegates to the static newInstance, which resolves the providers and passes the results to the
 * constructor.
 */
package com.github.galnobex.core.order.domain;

import com.github.galnobex.core.order.data.IOrderCenterRepository;
import com.github.galnobex.core.order.data.NewOrderController;
import com.github.galnobex.core.order.pay.APayCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSISCaseImpl_Factory implements Factory<OrderSISCaseImpl> {
  /**
   * Providers are stored unresolved, so building this factory creates none of the dependencies.
   * They are resolved only when get() or newInstance runs.
   */
  private final Provider<IOrderCenterRepository> repositoryProvider;

  private final Provider<NewOrderController> networkControllerProvider;

  private final Provider<APayCase> payCaseProvider;

  public OrderSISCaseImpl_Factory(Provider<IOrderCenterRepository> repositoryProvider,
      Provider<NewOrderController> networkControllerProvider, Provider<APayCase> payCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkControllerProvider = networkControllerProvider;
    this.payCaseProvider = payCaseProvider;
  }

  @Override
  public OrderSISCaseImpl get() {
    return newInstance(repositoryProvider, networkControllerProvider, payCaseProvider);
  }

  public static OrderSISCaseImpl_Factory create(
      Provider<IOrderCenterRepository> repositoryProvider,
      Provider<NewOrderController> networkControllerProvider, Provider<APayCase> payCaseProvider) {
    return new OrderSISCaseImpl_Factory(repositoryProvider, networkControllerProvider, payCaseProvider);
  }

  public static OrderSISCaseImpl newInstance(Provider<IOrderCenterRepository> repositoryProvider,
      Provider<NewOrderController> networkControllerProvider, Provider<APayCase> payCaseProvider) {
    // The argument order must match the OrderSISCaseImpl constructor: repository, then network
    // controller, then pay case.
    return new OrderSISCaseImpl(repositoryProvider.get(), networkControllerProvider.get(), payCaseProvider.get());
  }
}
