/*
 * Start screen that, once its view is ready, stores API credentials, asks for storage and
 * phone-state permissions, and fetches customer contact details. Credentials come from
 * JNIAKuCun.getDataFromImage, and a null result shows a dialog whose button closes the activity.
 * Granting every permission sets up the UBT service and, after 1.5 seconds, opens RxMainActivity
 * and finishes this screen; a denial shows a permission dialog instead. The customer request
 * writes WeChat and telephone values into AppConfig.
 */
package com.prirofen.sis.app_core.global;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.prirofen.akapp.jnij.JNIAKuCun;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.RxBindingBaseActivity;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.utils.PropertyUtils;
import com.github.galnobex.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class StartActivity extends RxBindingBaseActivity {
    /**
     * Holds the permission subscription so onDestroy can cancel it; clear leaves the container
     * reusable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void injectBinding(int viewId) {

    }

    @Override
    public void initExtras(@NonNull Intent extras) {

    }

    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void doAfterView() {
        // The three steps run in this order with no early exit, so the permission request and
        // customer load also start when credentials are missing.
        initApiCredentials();
        requestPermissions();
        loadCustomerInfo();
    }

    private void initApiCredentials() {
        // Expected to hold the app id at index 0 and the secret at index 1.
        String[] idSecrect = JNIAKuCun.getDataFromImage(this);
        if (idSecrect == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final StartActivity activity = this;
            builder.setTitle("检测到该应用非官方应用，请从正规途径下载！")
                    .setMessage(null)
                    .setPositiveButton(R.string.lab_confirm, (dialog, which) -> {
                        activity.onExitClick(dialog, which);
                    });

            AlertDialog dialog = builder.create();
            // Touching outside does not dismiss the dialog; its confirm button finishes the
            // activity.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (PropertyUtils.isProduct()) {
            SPUtils.getInstance().putString2("api_app_id", idSecrect[0]);
            SPUtils.getInstance().putString2("api_app_secret", idSecrect[1]);
        } else {
            SPUtils.getInstance().putString2("api_app_id", "YOUR_API_APP_ID");
            SPUtils.getInstance().putString2("api_app_secret", "YOUR_API_APP_SECRET");
        }
    }

    private void onExitClick(DialogInterface dialog, int which) {
        finish();
    }

    public void requestPermissions() {
        final StartActivity activity = this;

        RxPermissions rxPermissions = new RxPermissions(this);// where this is an Activity instance
        // RxPermissions emits a single true only when all three permissions are granted, otherwise
        // false.
        disposables.add(rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    activity.onPermissionResult(granted);
                }));
    }

    /**
     * 权限请求结果
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // All requested permissions are granted
            initUbtService();

            // UBT setup runs synchronously first, so it has completed before the 1500 ms delay
            // even starts.
            scheduleMainPage();
        } else {
            // At least one permission is denied
            DialogUtils.getInstance().showPermissionDialog(this, "");
        }
    }

    private void scheduleMainPage() {
        final StartActivity activity = this;

        // Handler() binds to the calling thread's looper; after 1500 ms it launches the main page.
        new Handler().postDelayed(() -> {
            activity.goToMainPage();
        }, 1500);
    }

    private void goToMainPage() {
        RxMainActivity.Companion.launch(getContext());

        // Finishing removes the start screen from the back stack, so Back from the main page does
        // not return here.
        finish();
    }

    private void initUbtService() {
        // Step 1 configures tracking (app id "32"); step 2 (stop) binds the UBT service that stores and
        // uploads the events, and restores the points document.
        ISPMUBTProtocol ubt = RouterManager.getInstance().getService("UBT-BASE", ISPMUBTProtocol.class);
        ubt.configure(getApplicationContext(), null, "32");
        ubt.stop();
    }

    /**
     * 加载客户信息
     */
    private void loadCustomerInfo() {
        // The request runs on the IO scheduler and its result is handled on the main thread.
        ApiConnectionSingleImpl.Companion.getInstance()
                .createService(IH5GraftingService.Companion.getBaseUrl(), IH5GraftingService.class)
                .getCustomerService(IH5GraftingService.Companion.getCustomerInfoUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ARequestObserver<BaseResponseEntity<CustomerResponseEntity>>() {
                    @Override
                    protected void handleData(BaseResponseEntity<CustomerResponseEntity> baseResponseEntity) {
                        // A null data payload leaves AppConfig unchanged, and errors are dropped
                        // by the empty handleError.
                        if (baseResponseEntity.getData() != null) {
                            AppConfig.setWeChat(baseResponseEntity.getData().weChat());
                            AppConfig.setTelephone(baseResponseEntity.getData().telephone());
                        }
                    }

                    @Override
                    protected void handleError(String errorMsg, int type) {

                    }
                });
    }
}
