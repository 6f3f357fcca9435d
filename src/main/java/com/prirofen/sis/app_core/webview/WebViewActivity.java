/*
 * Hosts one WebViewFragment in R.id.container. start puts title, address and a show-loading flag
 * into the intent. initExtras copies those extras into arguments, and doAfterView passes arguments
 * to a new fragment when the container is empty. The back press is routed to the fragment while
 * its web view exists.
 */
package com.prirofen.sis.app_core.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.prirofen.sis.R;
import com.github.galnobex.basic.base.RxBindingBaseActivity;

/**
 * 应用内 H5 页面：承载 WebViewFragment，标题与地址通过 arg_title / arg_url 传入。
 */
public class WebViewActivity extends RxBindingBaseActivity implements NewWebFragment.OnFragmentInteractionListener {

    private static final String ARG_URL = "arg_url";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SHOW_LOADING = "arg_show_loading";

    /**
     * Starts as an empty Bundle, so the fragment gets non-null arguments even when the intent had
     * no extras.
     */
    private Bundle arguments = new Bundle();

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_URL, url);
        // start always sets the loading flag to true.
        intent.putExtra(ARG_SHOW_LOADING, true);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same behaviour as start under another name.
     */
    public static void launch(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void injectBinding(int layoutId) {
        buildBinding(layoutId);
    }

    @Override
    public void initExtras(@NonNull Intent intent) {
        if (intent.getExtras() != null) {
            // Copies the extras into a new Bundle rather than sharing the intent's own.
            arguments = new Bundle(intent.getExtras());
        }
    }

    @Override
    public void doAfterView() {
        // After recreation, for example on rotation, the fragment manager has already restored the
        // fragment. This check stops a second one from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * 返回键先让网页后退，没有历史时关闭页面。
     */
    @Override
    public void onBackPressed() {
        // When the container holds a WebViewFragment with a web view, the press goes to initBridge
        // and the activity stays open. Otherwise the default handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).getWebView() != null) {
            ((WebViewFragment) fragment).initBridge();
        } else {
            super.onBackPressed();
        }
    }
}
