/*
 * Request error view model that passes null for both parent constructor arguments.
 */
package com.github.galnobex.basic.base.exception;

public class DRRequestErrorViewModel extends EDefaultViewModel {

    /**
     * 请求错误
     */
    protected DRRequestErrorViewModel() {
        super(null, null);
    }
}
