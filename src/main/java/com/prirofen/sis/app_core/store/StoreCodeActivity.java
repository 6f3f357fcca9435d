/*
 * Store code screen. Once the view is ready, it requests the user's shop through MainController,
 * sets the title to the shop name and loads the shop logo into the code image with Glide. The
 * loading indicator stays up until either a success or an error arrives.
 */
package com.prirofen.sis.app_core.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.ShopEntity;
import com.prirofen.sis.databinding.ActivityStorecodeBinding;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.RxBindingBaseActivity;

/**
 * 我的店铺码: shows the logo/code picture of the store the user is bound to.
 */
public class StoreCodeActivity extends RxBindingBaseActivity {
    private ActivityStorecodeBinding binding;

    /**
     * Uses plain startActivity without FLAG_ACTIVITY_NEW_TASK, so the context should be an
     * Activity. open is the same entry under another name.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreCodeActivity.class));
    }

    public static void open(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storecode);
    }

    @Override
    public void injectBinding(int layoutId) {
        // Must run before doAfterView, whose success handler loads into binding.storeCodeImage.
        binding = (ActivityStorecodeBinding) buildBinding(layoutId);
    }

    @Override
    public void initExtras(@NonNull Intent intent) {
    }

    @Override
    public void doAfterView() {
        showLoading();
        MainController.getInstance().fetchShopInfo().subscribe(new ARequestObserver<ShopEntity>() {
            @Override
            protected void handleData(ShopEntity shop) {
                dismissLoading();
                setTitle(shop.getShopName());
                GlideApp.with(StoreCodeActivity.this).load(shop.getShopLogo()).into(binding.storeCodeImage);
            }

            @Override
            protected void handleError(String errorMessage, int errorCode) {
                // On failure only the loading indicator is removed; the title and the image stay
                // as the layout set them.
                dismissLoading();
            }
        });
    }
}
