package com.github.galnobex.appcompatservice;

import android.content.Context;

import com.github.galnobex.router_service.IRouterService;

/**
 * Router service exposing app identity values after initialize has been called with a Context.
 */
public interface IAppCompatService extends IRouterService {

    void initialize(Context context);

    String getAppId();

    String getChannelId();

    String getAppVersion();
}
