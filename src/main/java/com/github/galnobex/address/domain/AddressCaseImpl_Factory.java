/*
 * Builds an AddressCaseImpl by resolving an IAddressRepository and an IBasicAddressRepository from
 * their providers and passing both to its constructor. get, createCase and the static
 * newAddressCaseImpl all reach the same construction, and create is a static alternative to the
 * constructor.
 */
package com.github.galnobex.address.domain;

import com.github.galnobex.address.data.IAddressRepository;
import com.github.galnobex.address.data.IBasicAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressCaseImpl_Factory implements Factory<AddressCaseImpl> {
    /**
     * Kept as providers rather than instances, so the repositories are only resolved when a case
     * is built.
     */
    private final Provider<IAddressRepository> addressRepositoryProvider;

    private final Provider<IBasicAddressRepository> basicRepositoryProvider;

    public AddressCaseImpl_Factory(
            Provider<IAddressRepository> addressRepositoryProvider,
            Provider<IBasicAddressRepository> basicRepositoryProvider) {
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.basicRepositoryProvider = basicRepositoryProvider;
    }

    @Override
    public AddressCaseImpl get() {
        return createCase();
    }

    public AddressCaseImpl createCase() {
        return newAddressCaseImpl(addressRepositoryProvider, basicRepositoryProvider);
    }

    public static AddressCaseImpl_Factory create(
            Provider<IAddressRepository> addressRepositoryProvider,
            Provider<IBasicAddressRepository> basicRepositoryProvider) {
        return new AddressCaseImpl_Factory(addressRepositoryProvider, basicRepositoryProvider);
    }

    public static AddressCaseImpl newAddressCaseImpl(
            Provider<IAddressRepository> addressRepositoryProvider,
            Provider<IBasicAddressRepository> basicRepositoryProvider) {
        // Java evaluates arguments left to right, so the address repository is resolved before the
        // basic one; each call builds a new AddressCaseImpl.
        return new AddressCaseImpl(addressRepositoryProvider.get(), basicRepositoryProvider.get());
    }
}
