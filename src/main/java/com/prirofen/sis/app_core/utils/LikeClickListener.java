/*
 * Toggles a like on a product within a live session. On click it closes the popup. For a logged-in
 * user it shows the loading indicator and sends an unlike request when mode is 1, or a like
 * request for any other mode. The outcome reaches callback as 1 on success or 2 on failure, and
 * the loading indicator is hidden on both paths. A user who is not logged in gets the login prompt
 * instead, and no request is sent. context must be a RxBindingBaseActivity, since it is cast for
 * the loading indicator.
 */
package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.github.galnobex.basic.base.ARequestObserver;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.github.galnobex.basic.base.RxBindingBaseActivity;

import io.reactivex.functions.Consumer;

class LikeClickListener extends OnSingleClickListener {
    /**
     * 1 selects unlike; any other value selects like.
     */
    int mode;
    Context context;
    String liveId;
    String productId;
    /**
     * Receives the integer result code. Exceptions it throws are printed and swallowed, so the
     * loading indicator is still cleared on the error path.
     */
    Consumer callback;
    PopupWindow popupWindow;

    @Override
    public void onSingleClick(View view) {

        popupWindow.dismiss();
        if (UserManager.getInstance().isLogin()) {
            ((RxBindingBaseActivity) context).showLoading();
            if (mode == 1) {
                MainController.getInstance().unlikeLiveProduct(liveId, productId).subscribe(new ARequestObserver<String>() {
                    @Override
                    protected void handleData(String result) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        try {
                            callback.accept(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void handleError(String msg, int code) {
                        try {
                            callback.accept(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ((RxBindingBaseActivity) context).hideLoading();
                    }
                });
            } else {
                MainController.getInstance().likeLiveProduct(liveId, productId).subscribe(new ARequestObserver<String>() {
                    @Override
                    protected void handleData(String result) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        try {
                            callback.accept(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void handleError(String msg, int code) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        try {
                            callback.accept(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            DialogUtils.getInstance().showLoginPrompt(context);
        }
    }
}
