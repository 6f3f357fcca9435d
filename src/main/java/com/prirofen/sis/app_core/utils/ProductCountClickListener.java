/*
 * Closes its dialog and asks the server for a brand's product count, showing the loading indicator
 * meanwhile. On success it runs the optional action, then routes to the brand's goods page with
 * the returned count. On failure it passes the failure to the superclass handler and then hides
 * loading. context must be a RxBindingBaseActivity.
 */
package com.prirofen.sis.app_core.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.github.galnobex.basic.base.RxBindingBaseActivity;

import io.reactivex.functions.Action;

class ProductCountClickListener extends OnSingleClickListener {

    Context context;
    String brandId;
    Dialog dialog;
    Action action;

    @Override
    public void onSingleClick(View view) {
        dialog.dismiss();
        ((RxBindingBaseActivity) context).showLoading();
        MainController.getInstance().fetchBrandProductCount(brandId)
                .subscribe(new RxSubscriber<RequestEntity<Integer>>() {
                    @Override
                    protected void onSuccess(RequestEntity<Integer> t) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        Integer count = t.getResult();
                        if (action != null) {
                            // Exceptions from the action are printed and swallowed, so navigation
                            // to the goods page still happens.
                            try {
                                action.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        RouterManager.routerToBrandGoods(brandId, count);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ((RxBindingBaseActivity) context).hideLoading();
                    }

                });
    }
}
