/*
 * Router service extension that adds a single getter for a LocationDTO.
 */
package com.github.galnobex.location.protocol;

import com.github.galnobex.router_service.IRouterService;

public interface ILocationProtocol extends IRouterService {
    LocationDTO getLocation();
}
