/*
 * Base for payment channels. pay stores the request and its listener. Each notify method calls the
 * listener and then release drops both references and clears the request's Activity, so later
 * notifications find no listener and do nothing.
 */
package com.github.galnobex.pay.common;

import com.github.galnobex.pay.pay.IPayResultListener;
import com.github.galnobex.pay.pay.PayException;
import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.pay.PayResponse;

public abstract class BasePay {
    protected IPayResultListener listener;
    protected PayRequest request;

    protected void notifySuccess(PayResponse response) {
        if (listener != null) {
            listener.onSuccess(response);
            release();
        }
    }

    protected void notifyPending(PayResponse response) {
        if (listener != null) {
            listener.onPending(response);
            release();
        }
    }

    protected void notifyFailure(PayException error) {
        if (listener != null) {
            listener.onFailure(error);
            release();
        }
    }

    protected void notifyCancel() {
        if (listener != null) {
            listener.onCancel();
            release();
        }
    }

    /**
     * Clearing the Activity means the screen is not held after the result; a caller reusing the
     * PayRequest must set it again.
     */
    protected void release() {
        if (request != null) {
            request.setActivity(null);
            request = null;
        }
        listener = null;
    }

    public void pay(PayRequest request) {
        this.request = request;
        this.listener = request.getPayResultListener();
    }
}
