/*
 * Implemented by a Context to hand ProtocolManager router services by name.
 */
package com.github.galnobex.router_service;

public interface HasRouterServiceBuilder {
    IRouterService getService(String serviceName);
}
