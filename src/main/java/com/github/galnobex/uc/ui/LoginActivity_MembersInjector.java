/*
 * Fills the presenter field of a LoginActivity: injectMembers routes through the static
 * injectPresenter, which writes the given value straight into the field and overwrites any earlier
 * value.
 */
package com.github.galnobex.uc.ui;

import com.github.galnobex.uc.presenter.LoginPresenter;

import dagger.MembersInjector;

import pnf.this_.object.does.not.Exist;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    @Override // dagger.MembersInjector
    public void injectMembers(LoginActivity loginActivity) {
        injectPresenter(loginActivity, null);
    }

    public static void injectPresenter(LoginActivity loginActivity, LoginPresenter loginPresenter) {
        Exist.started();
        loginActivity.presenter = loginPresenter;
    }
}
