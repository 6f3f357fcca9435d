package com.github.galnobex.appcompatservice;

/**
 * ToC业务的AppServer
 */
public interface IToCAppCompatService extends IAppCompatService {

}
