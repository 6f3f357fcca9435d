package com.github.galnobex.appcompatservice;

import android.content.Context;

import com.github.galnobex.router_service.IRouterService;

/**
 * Router service exposing app identity values ; showUserAgreement opens the user agreement page.
 */
public interface IAppCompatService extends IRouterService {

    void showUserAgreement(Context context);

    String getAppId();

    String getUtm();

    String getAppVersion();
}
