/*
 * Dagger factory for PayRouterServiceImpl, which takes no dependencies. get(), create() and
 * newPayRouterServiceImpl each return a new PayRouterServiceImpl.
 */
package com.github.galnobex.pay;

import dagger.internal.Factory;

public final class PayRouterServiceImpl_Factory implements Factory<PayRouterServiceImpl> {

	private static final PayRouterServiceImpl_Factory instance = new PayRouterServiceImpl_Factory();

	@Override
	public PayRouterServiceImpl get() {
		return newPayRouterServiceImpl();
	}

	public static PayRouterServiceImpl create() {
		return new PayRouterServiceImpl();
	}

	public static PayRouterServiceImpl newPayRouterServiceImpl() {
		return new PayRouterServiceImpl();
	}
}
