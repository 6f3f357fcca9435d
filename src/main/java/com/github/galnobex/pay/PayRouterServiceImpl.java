/*
 * Implements the pay router protocol by forwarding to PayManager's static methods. pay hands the
 * request to PayManager.pay, and onPayResult stores the success flag and the source there through
 * two setters. onAttach only runs the protocol's default. The package-private @Inject constructor
 * lets Dagger create the object with no arguments.
 */
package com.github.galnobex.pay;

import android.content.Context;

import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.pay_service.IPayRouterProtocol;

import javax.inject.Inject;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public class PayRouterServiceImpl implements IPayRouterProtocol {

    @Inject
    PayRouterServiceImpl() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onAttach(Context context) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        IPayRouterProtocol.super.onAttach(context);
    }

    @Override
    public void onPayResult(boolean isSuccess, String source) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        PayManager.setSuccess(isSuccess);
        PayManager.setSource(source);
    }

    @Override
    public void pay(PayRequest request) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        PayManager.pay(request);
    }

}
