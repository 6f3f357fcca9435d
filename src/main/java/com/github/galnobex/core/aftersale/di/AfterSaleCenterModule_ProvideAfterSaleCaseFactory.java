/*
 * Builds an AAfterSaleCases for injection. On every get it pulls an Integer type, a fresh
 * AfterSaleCaseImpl and a fresh SISAfterSaleCaseImpl from their providers, and passes all three to
 * the module's provideAfterSaleCases. Both case objects are obtained on every call, whichever one
 * the module's method ends up using. create and the constructor only store the module and
 * providers; nothing is resolved until get.
 */
package com.github.galnobex.core.aftersale.di;

import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;
import com.github.galnobex.core.aftersale.domain.AfterSaleCaseImpl;
import com.github.galnobex.core.aftersale.domain.SISAfterSaleCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AfterSaleCenterModule_ProvideAfterSaleCaseFactory implements Factory<AAfterSaleCases> {
  private final AfterSaleCenterModule module;

  private final Provider<Integer> assTypeProvider;

  private final Provider<AfterSaleCaseImpl> caseProvider;

  private final Provider<SISAfterSaleCaseImpl> sisCaseProvider;

  public AfterSaleCenterModule_ProvideAfterSaleCaseFactory(AfterSaleCenterModule module,
      Provider<Integer> assTypeProvider, Provider<AfterSaleCaseImpl> caseProvider,
      Provider<SISAfterSaleCaseImpl> sisCaseProvider) {
    this.module = module;
    this.assTypeProvider = assTypeProvider;
    this.caseProvider = caseProvider;
    this.sisCaseProvider = sisCaseProvider;
  }

  @Override
  public AAfterSaleCases get() {
    return provideInstance(module, assTypeProvider, caseProvider, sisCaseProvider);
  }

  public static AAfterSaleCases provideInstance(AfterSaleCenterModule module,
      Provider<Integer> assTypeProvider, Provider<AfterSaleCaseImpl> caseProvider,
      Provider<SISAfterSaleCaseImpl> sisCaseProvider) {
    // The Integer from assTypeProvider is unboxed into provideCase's int parameter, so a null
    // value throws NullPointerException here.
    return provideCase(module, assTypeProvider.get(), caseProvider.get(), sisCaseProvider.get());
  }

  public static AfterSaleCenterModule_ProvideAfterSaleCaseFactory create(
      AfterSaleCenterModule module, Provider<Integer> assTypeProvider,
      Provider<AfterSaleCaseImpl> caseProvider, Provider<SISAfterSaleCaseImpl> sisCaseProvider) {
    return new AfterSaleCenterModule_ProvideAfterSaleCaseFactory(module, assTypeProvider, caseProvider, sisCaseProvider);
  }

  public static AAfterSaleCases provideCase(AfterSaleCenterModule instance, int assType,
      AfterSaleCaseImpl case1, SISAfterSaleCaseImpl sisCase) {
    // A null return from the module method is rejected with NullPointerException carrying this
    // message, rather than being handed to the injection site.
    return Preconditions.checkNotNull(instance.provideAfterSaleCases(assType, case1, sisCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
