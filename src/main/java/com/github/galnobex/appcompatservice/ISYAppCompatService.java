/*
 * Adds nothing to IAppCompatService, but gives implementations their own router service type.
 */
package com.github.galnobex.appcompatservice;

public interface ISYAppCompatService extends IAppCompatService {

}
