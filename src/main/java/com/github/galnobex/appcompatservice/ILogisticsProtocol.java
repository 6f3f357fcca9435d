/*
 * Router service with one operation: showing logistics for a request DTO within a context.
 */
package com.github.galnobex.appcompatservice;

import android.content.Context;

import com.github.galnobex.router_service.IRouterService;

public interface ILogisticsProtocol extends IRouterService {
    void showLogistics(Context context, LogisticsRequestDTO requestDTO);
}
