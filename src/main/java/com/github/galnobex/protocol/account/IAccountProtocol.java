/*
 * Router service type in the account package that adds no methods to IRouterService.
 */
package com.github.galnobex.protocol.account;

import com.github.galnobex.router_service.IRouterService;

public interface IAccountProtocol extends IRouterService {
}
