package com.prirofen.sis.app_core.utils.callback;

/**
 * Answer of a two-button tip dialog: sure → onSuccess, cancel → onCancel.
 */
public interface Callback {
    /**
     * Neither method takes arguments. The answer is only which of the two is called.
     */
    void onSuccess();

    void onCancel();
}
