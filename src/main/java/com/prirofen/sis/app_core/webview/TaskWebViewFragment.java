package com.prirofen.sis.app_core.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.prirofen.sis.app_core.global.AppConfig;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.app_core.utils.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常规H5视图
 */

public class TaskWebViewFragment extends WebViewFragment implements NewWebFragment.OnRefreshListener {

    /**
     * The host must implement OnFragmentInteractionListener, since the base onAttach throws
     * otherwise.
     */
    public TaskWebViewFragment() {
    }

    private String mLoadedUrl;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadedUrl = null;
        // Passing true hides the title bar; pull-to-refresh is then enabled and routed to
        // onRefresh below.
        setTitleBarVisible(true);
        setRefreshEnabled(true);
        setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        // Reads the URL fresh from AppConfig on every resume and loads it only when it differs
        // from the one last loaded here.
        super.onResume();
        String url = AppConfig.getTaskPageUrl();
        Log.e("WebView", "onResume: web load Url "+url+" userId["+ UserManager.getInstance().getUserId()+"]");
        if (url != null && url.equals(mLoadedUrl)) {
            return;
        }
        mLoadedUrl = url;
        loadUrl(url);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only this message string triggers a reload; event.type must not be null.
        if (event.type.equals("message_event_refresh_task")){
            loadUrl(AppConfig.getTaskPageUrl());
        }
    }

    @Override
    public void onRefresh() {
        loadUrl(AppConfig.getTaskPageUrl());
    }
}
