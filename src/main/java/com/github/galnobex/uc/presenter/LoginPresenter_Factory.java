/*
 * Builds LoginPresenter instances for Dagger from providers of the two use cases. get,
 * getPresenter and the static createPresenter all end in the same constructor call, and each call
 * asks both providers again. So the providers alone decide whether use-case instances are shared.
 */
package com.github.galnobex.uc.presenter;

import com.github.galnobex.uc.domain.IUCPresentationCase;
import com.github.galnobex.uc.domain.IUserCenterCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory {

    private Provider<IUCPresentationCase> presentationCase;
    private Provider<IUserCenterCase> userCenterCase;

    public LoginPresenter_Factory(Provider<IUCPresentationCase> presentationCase, Provider<IUserCenterCase> userCenterCase) {
        this.presentationCase = presentationCase;
        this.userCenterCase = userCenterCase;
    }

    /**
     * Implements the raw Factory type, so the result is Object; callers that need the typed
     * presenter use getPresenter.
     */
    @Override
    public Object get() {
        return getPresenter();
    }

    public LoginPresenter getPresenter() {
        return createPresenter(presentationCase, userCenterCase);
    }

    public static LoginPresenter createPresenter(Provider<IUCPresentationCase> presentationCase, Provider<IUserCenterCase> userCenterCase) {
        return new LoginPresenter(presentationCase.get(), userCenterCase.get());
    }
}
