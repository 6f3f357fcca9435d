/*
 * Extends the app identity service contract with two more string accessors.
 */
package com.github.galnobex.appcompatservice;

public interface ISISAppCompatService extends IAppCompatService {
    String getSisKey();

    String getCustomerPhone();
}
