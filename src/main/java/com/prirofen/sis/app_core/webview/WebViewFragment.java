/*
 * Hosts a web page in a fragment and answers the page's bridge messages: photo capture or
 * selection, in-app navigation, payment, returning home or logging in, sharing and saving images.
 * Media requests store the message and web view, ask for storage and camera permissions, and open
 * a single-image picker. onActivityResult then passes the picked path to
 * PicRepositoryImpl.downloadPic and answers the stored message's callback with an errno and url.
 * Payment outcomes go back to the page as an errno-only JSON. EventBus registration in onCreate is
 * undone in onDestroy, which also clears the disposables holding the permission and picture
 * subscriptions.
 */
package com.prirofen.sis.app_core.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.prirofen.fun.webui.bridge.ExecJS;
import com.prirofen.fun.webui.bridge.WEBUICallback;
import com.prirofen.fun.webui.bridge.WEBUIMessage;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.order.PayUtils;
import com.prirofen.sis.app_core.router.RouterActivityPath;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.app_core.webview.hybrid.HybridUtil;
import com.prirofen.lib.ui.matisse.Glide4Engine;
import com.prirofen.lib.ui.matisse.GifSizeFilter;
import com.prirofen.sis.app_core.order.PayListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.basicpic.PicRepositoryImpl;
import com.github.galnobex.pay.pay.PayType;
import com.github.galnobex.protocol.aftersale.IAfterSaleProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends NewWebFragment {

    private static final String logTag = "WebViewFragment";
    /**
     * Set to false in onResume, so it is true only before the fragment first resumes.
     */
    public boolean firstLoad = true;
    /**
     * The latest media request; its callbackName receives the picked image's result, so a second
     * request before the result arrives replaces the first and only the newer one is answered.
     */
    WEBUIMessage pendingMessage;

    /**
     * Holds the permission subscription and the picture task's disposable so onDestroy can stop
     * them from calling back into a dead fragment.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cast from the host in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException; used to finish the page and show the loading indicator.
     */
    WebViewActivity activity2;
    /**
     * Web view of the latest media request, the one the picture result is sent to.
     */
    WebView webView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        HybridUtil.init(getContext());


        activity2= (WebViewActivity) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers are registered once the view exists, each keyed by the action string the page
        // sends.
        registerHybridHandlers();
    }

    private void registerHybridHandlers() {
        // 拍照
        registerHandler("event.media.take", (webView1, message, callback) -> {
            return WebViewFragment.this.handleMediaTake(webView1, message, callback);
        });

        // 从相册选择照片
        registerHandler("event.media.select", (webView1, message, callback) -> {

            return WebViewFragment.this.handleMediaSelect(webView1, message, callback);
        });

        // 站内跳转
        registerHandler("event.page.open", (webView12, message, callback) -> {
            return WebViewFragment.this.handlePageOpen(webView12, message, callback);
        });

        // 调用支付
        registerHandler("event.ddc", (webView13, message, callback) -> {
            return WebViewFragment.this.handleDdcPay(webView13, message, callback);
        });

        // 回到首页或登录
        registerHandler("event.ddc.action", (webView14, message, callback) -> {
            return WebViewFragment.this.handleDdcAction(webView14, message, callback);
        });
        // Sharing is delegated to its own handler class, which shows its UI through the child
        // fragment manager.
        registerHandler("event.ddc.share", new DDCWEBUIShareHandler(getChildFragmentManager()));
        //保存图片到手机
        registerHandler("event.ddc.saveImage",new DDCWEBUISaveImageToPhoneHandler(getContext(), getChildFragmentManager()));

    }

    /**
     * Taking a photo and selecting one behave the same: both open the picker with capture enabled,
     * so the user can do either.
     */
    private boolean handleMediaTake(WebView webView, WEBUIMessage message, WEBUICallback callback) {
        pendingMessage = message;
        webView2 = webView;
        initWebSettings();
        return true;
    }

    private boolean handleMediaSelect(WebView webView, WEBUIMessage message, WEBUICallback callback) {
        this.pendingMessage = message;
        this.webView2 = webView;
        initWebSettings();
        return true;
    }

    private boolean handlePageOpen(WebView webView, WEBUIMessage webuiMessage, WEBUICallback callback) {
        String url = webuiMessage.params.optString("url");
        boolean needClose = webuiMessage.params.optBoolean("needClose", false);
        if (activity2 == null || url == null) {
            return true;
        }
        // The after-sale list is opened through the router service instead of a page path, and the
        // host is always closed here regardless of needClose.
        if (url.equals("aftersale-list")) {

            RouterManager.getInstance().getService("after_sale", IAfterSaleProtocol.class).openAfterSale(activity2,-1);

            activity2.finish();
            return true;

        }



        // Any other url is resolved by RouterActivityPath; the host closes only when needClose is
        // true, which defaults to false.
        RouterActivityPath.open(getContext(), url);
        if (needClose){
            activity2.finish();
        }


        return true;
    }

    /**
     * Bound to "event.ddc", but acts only when the action is "event.ddc.pay"; any other action
     * returns without calling back. A missing orderNo or method makes getString throw, which lands
     * in the catch, shows a toast and answers errno -1.
     */
    private boolean handleDdcPay(WebView webView, WEBUIMessage message, WEBUICallback callback) {
        try {
            Log.i("handle hybrid event", String.format("%s %s", message.action, message.params.toString()));
            JSONObject bodyParams = message.params;
            if ("event.ddc.pay".equals(message.action)) {
                String orderNo = bodyParams.getString("orderNo");
                String method = bodyParams.getString("method");
                Log.d(logTag, "params:" + message.params.toString());
                // Only "ali" selects Alipay; every other value, including an empty one, selects
                // WePay.
                PayType payType = "ali".equals(method) ? PayType.Alipay : PayType.WePay;
                com.prirofen.sis.app_core.order.PayUtils.INSTANCE.pay(getActivity(), orderNo, payType, new PayListener() {
                    @Override
                    public void onSuccess(String s) {
                        sendCallback(callback, message, true);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // Failure and cancel both send -1, so the page cannot tell them apart.
                        sendCallback(callback, message, false);
                    }

                    @Override
                    public void onCancel() {
                        sendCallback(callback, message, false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("\u8c03\u7528\u652f\u4ed8\u5931\u8d25");
            sendCallback(callback, message, false);
        }
        return true;
    }

    private boolean handleDdcAction(WebView webView, WEBUIMessage message, WEBUICallback callback) {
        try {
            // getString throws if "code" is absent; the exception is only logged, so nothing
            // happens. An unknown code is also ignored.
            if ("ddcApp://home".equals(message.params.getString("code"))) {
                RxMainActivity.Companion.launch(webView.getContext());
                // The main activity is launched before the host finishes, so the user lands on
                // home instead of the previous screen.
                getActivity().finish();
            } else if ("ddcApp://login".equals(message.params.getString("code"))) {
                // Login is started with request code 10001.
                UserManager.getInstance().login(getContext(), 10001);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }


    private void sendCallback(WEBUICallback callback, WEBUIMessage message, boolean isOK) {
        // Replies through the fragment's own web view, not the one the message came from; for
        // example isOK true sends {"errno":0}.
        ExecJS.executeCallback(getWebView(), message.callbackName, buildErrnoJson(isOK ? 0 : -1));
    }

    final void showToast(String message) {
        // Skips the toast when the fragment is detached or its activity is closing, where showing
        // it would have no window to attach to.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastCompat.makeText(getActivity(), message, 0).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if (messageEvent.type.equals("MESSAGE_UPDATE_URL")){
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // clear disposes every held subscription and leaves the container reusable.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        firstLoad = false;

    }

    public void initWebSettings() {
        // request emits one Boolean, true only if all three permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        disposables.add(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(this::onPermissionResult));
    }

    private void onPermissionResult(Boolean result) throws Exception {
        if (result) {
            openImagePicker();
        } else {
            // On any denial a dialog explains the camera permission; the page gets no callback in
            // this case.
            DialogUtils.getInstance().showPermissionDialog(getActivity(), "\u8bf7\u6253\u5f00\u6444\u50cf\u5934\u6743\u9650");
        }
    }

    /**
     * Allows one image, with capture through the file provider; request code 516 must match the
     * check in onActivityResult.
     */
    private void openImagePicker() {
        // The picked image is uploaded in onActivityResult, which answers the page with its URL.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.welrerio.matisse.fileprovider", "aftersale"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(516);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks are ignored, so a cancelled pick leaves the page
        // without a reply.
        if (requestCode == 516 && resultCode == Activity.RESULT_OK) {
            com.zhihu.matisse.Matisse.obtainResult(data);
            // With maxSelectable set to 1 the first path is the only one; an empty list would make
            // get(0) throw.
            List<String> imagePath = com.zhihu.matisse.Matisse.obtainPathResult(data);
            // The loading indicator stays up until one of the two consumers below dismisses it.
            activity2.showLoading();
            new PicRepositoryImpl().downloadPic(getActivity(),
                    imagePath.get(0),
                    new Consumer<String>() {
                        @Override
                        public void accept(String filePath) {
                            activity2.dismissLoading();
                            // Success answers errno 0 with the returned file path as the url.
                            sendResult(webView2, pendingMessage, filePath);
                        }
                    },
                    new Consumer<ErrorDTO>() {
                        @Override
                        public void accept(ErrorDTO error) {
                            activity2.dismissLoading();
                            if (webView2 != null) {
                                // Failure answers errno -1 with an empty url, but only while a
                                // media web view is stored.
                                ExecJS.executeCallback(webView2, pendingMessage.callbackName, buildResultJson(-1, ""));
                            }
                        }
                    }, new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            // Added so onDestroy cancels a task still running when the fragment is
                            // destroyed.
                            disposables.add(disposable);
                        }
                    });

        }

    }

    private void sendResult(WebView webView, WEBUIMessage webuiMessage, String fileAbsolutePath) {
        if (webView != null) {
            ExecJS.executeCallback(webView, webuiMessage.callbackName, buildResultJson(0, fileAbsolutePath));
        }

    }

    /**
     * For example errno 0 and url "a.jpg" give {"errno":0,"url":"a.jpg"}; if put fails, whatever
     * was already added is still returned.
     */
    private String buildResultJson(int errno, String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", errno);
            json.put("url", url);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Same as buildResultJson without the url, used for payment replies: -1 gives {"errno":-1}.
     */
    private String buildErrnoJson(int errno) {
        JSONObject json = new JSONObject();
        try {
            json.put("errno", errno);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Handles back navigation: steps back in the inherited web view's history when possible,
     * otherwise closes the host activity if one is attached.
     */
    public void initBridge() {

        //webview 可后退时先后退
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            //无回退，退出当前页面
            if (activity2 != null) activity2.finish();

        }

    }


}
