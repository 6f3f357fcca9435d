/*
 * Shows a web page inside a fragment with a native title bar, a loading spinner and
 * pull-to-refresh, and lets page script drive those widgets through the IWEBUIView setters.
 * onCreate reads the URL, title and two flags from the arguments bundle. onViewCreated then binds
 * the views, configures the web view and starts loading the URL, and registers named event
 * handlers on the web view, in that order. Those handlers receive this fragment so they can change
 * the title bar. Resume and pause are forwarded to the page as events, and the web view is
 * destroyed in onDestroy.
 */
package com.prirofen.fun.webui.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ody.bridge.R;
import com.tencent.smtt.sdk.WebSettings;

/**
 * Implements IWEBUIView so that bridge handlers and the web view client can change the native
 * chrome around the page.
 */
public class WEBUIWebFragment extends Fragment implements IWEBUIView {

    /**
     * Bundle keys read in onCreate; the bundle passed to newInstance must use these exact strings
     * for the values to take effect.
     */
    private static final String ARG_URL = "arg_url";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_HIDE_TITLE = "ARG_HIDE_TITLE";
    private static final String ARG_SHOW_LOADING = "arg_show_loading";

    /**
     * Host activity captured in onAttach; bindViews uses it to resolve the spinner colour, and the
     * back button calls finish on it, so it must be set before onViewCreated runs.
     */
    Activity activity;

    private String url;
    private String title;
    /**
     * Both flags stay false when the arguments are missing or lack the key, because getBoolean
     * returns false for an absent entry.
     */
    private boolean showLoading = false;
    private boolean hideTitle = false;

    private OnFragmentInteractionListener listener;
    private RelativeLayout titleLayout;
    private TextView titleView;
    private ContentLoadingProgressBar loadingBar;
    SwipeRefreshLayout refreshLayout;
    protected WEBUIWebView webView;
    private FrameLayout leftLayout;
    private FrameLayout rightLayout;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView leftTextView;
    private TextView rightTextView;

    public WEBUIWebFragment() {

    }

    /**
     * The bundle becomes the fragment's arguments unchanged; onCreate pulls the URL, title,
     * show-loading and hide-title entries from it.
     */
    public static WEBUIWebFragment newInstance(Bundle param) {
        WEBUIWebFragment fragment = new WEBUIWebFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onAttach(final Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, url and title stay null and both flags keep their false defaults.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_TITLE);
            showLoading = getArguments().getBoolean(ARG_SHOW_LOADING);
            hideTitle = getArguments().getBoolean(ARG_HIDE_TITLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.akc_webui_fragment_akweb, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first: initWebView and registerHandlers both use the webView field
        // it fills, and they would throw a NullPointerException otherwise.
        this.bindViews(view);
        this.initWebView();
        this.registerHandlers();
    }

    /**
     * 初始化View
     */
    private void bindViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        webView = (WEBUIWebView) view.findViewById(R.id.web);
        titleLayout = (RelativeLayout) view.findViewById(R.id.include_title);
        titleView = (TextView) view.findViewById(R.id.title);
        loadingBar = (ContentLoadingProgressBar) view.findViewById(R.id.loading);
        leftLayout = (FrameLayout) view.findViewById(R.id.left);
        rightLayout = (FrameLayout) view.findViewById(R.id.right);
        leftImageView = (ImageView) view.findViewById(R.id.leftImage);
        rightImageView = (ImageView) view.findViewById(R.id.rightImage);
        leftTextView = (TextView) view.findViewById(R.id.leftText);
        rightTextView = (TextView) view.findViewById(R.id.rightText);
        // setTitle gives the argument title priority over its parameter, so passing the field here
        // shows it, or the built-in fallback name when it is empty.
        setTitle(title);
        loadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity,
                R.color.webui_white), PorterDuff.Mode.MULTIPLY);
        // The spinner is only forced visible here; when the flag is false it keeps whatever
        // visibility the layout declares.
        if (showLoading) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        if (hideTitle) {
            setTitleHidden(true);
        } else {
            setTitleHidden(false);
        }
        //左边返回按钮监听
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // webView is null after onDestroy, so clicks that late do nothing.
                if (webView != null) {
                    // On the shop home page (the index route or the bare site root) the activity
                    // closes even if history exists. Elsewhere the button steps back in history
                    // and finishes only when there is nothing to go back to.
                    if (!TextUtils.isEmpty(webView.getUrl()) &&
                            (webView.getUrl().startsWith("https://m.shop.example/#/index")
                            || webView.getUrl().equals("https://m.shop.example"))) {
                        activity.finish();
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                }
            }
        });
        //刷新
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A registered refreshListener fully replaces the default reload. The swipe
                // spinner is cleared later by stopRefresh.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                } else {
                    webView.reload();
                }
            }
        });
    }

    private void initWebView() {
        // The configured suffix is appended with no separator, so it needs its own leading space
        // to stay a separate token in the header.
        String userAgent = WEBUIWebUIManager.getInstance().getConfig().getAppInfo().getUserAgent();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + userAgent);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of application cache.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: passive mixed content (images, media) allowed, active content (scripts) blocked
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // getContext is null when the fragment is detached, in which case no cache path is set.
        if (getContext() != null) {
            settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        }
        settings.setDatabaseEnabled(true);
        webView.loadUrl(url);
    }

    /**
     * Each handler is keyed by the event name that page script sends; there are eight, and the
     * screen, share, UI and page handlers also get this fragment as their view.
     */
    private void registerHandlers() {
        //截屏处理
        this.registerHandler("event.screen.capture", new WEBUIScreenHandler(this.webView.getContext(), this));
        //分享处理
        this.registerHandler("event.share", new WEBUIShareHandler(this.webView.getContext(), this));
        //获取定位处理
        this.registerHandler("event.location", new WEBUILocationHandler());
        //获取App相关信息处理
        this.registerHandler("event.info", new WEBUIInfoHandler(this.webView.getContext()));
        //UI界面的相关处理
        this.registerHandler("event.ui", new WEBUIUIHandler(this.webView.getContext(), this));
        //多媒体相关的处理
        this.registerHandler("event.media", new WEBUIMediaHandler());
        //网络相关的处理
        this.registerHandler("event.http", new WEBUINetHandler());
        //app页面控制
        this.registerHandler("event.page", new WEBUIPageHandler(this));
        // Hands this fragment to the web view as its IWEBUIView, the same object that the handlers
        // above hold.
        this.webView.setWebUiView(WEBUIWebFragment.this);
    }

    /**
     * GONE rather than INVISIBLE, so the web content takes over the title bar's space.
     */
    protected void setTitleHidden(boolean hidden) {
        if (hidden) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses can add further events; only call this once bindViews has set webView.
     */
    protected void registerHandler(String eventName, WEBUIHandler handler) {
        this.webView.registerHandler(eventName, handler);
    }

    @Override
    public void onResume() {
        // Skipped once onDestroy has nulled the view; the page is notified before the superclass
        // call.
        if (this.webView != null) {
            ExecJS.dispatchEvent(webView, "onResume");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (this.webView != null) {
            ExecJS.dispatchEvent(webView, "onPause");
        }
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener interface has no methods, so this only checks that the host declares it;
        // any other host fails at attach time with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            // Destroy first, then null the field so that later clicks, refreshes and resume/pause
            // callbacks skip the dead view.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void setTitleBackground(String titleBackground) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on an unknown string; null or empty input is ignored.
        if (!TextUtils.isEmpty(titleBackground)) {
            titleLayout.setBackgroundColor(Color.parseColor(titleBackground));
        }
    }

    @Override
    public void setTitleTextColor(String titleTextColor) {
        if (!TextUtils.isEmpty(titleTextColor)) {
            titleView.setTextColor(Color.parseColor(titleTextColor));
        }
    }

    @Override
    public void setTitle(String defaultTitle) {
        // Precedence is argument title, then the given value, then a fixed fallback name. A
        // fragment started with a title therefore ignores titles sent from the page.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else if (!TextUtils.isEmpty(defaultTitle)) {
            titleView.setText(defaultTitle);
        } else {
            titleView.setText("示例商店");
        }
    }

    @Override
    public void setLoadingVisible(boolean reload) {
        // true hides the spinner and false shows it.
        if (reload) {
            loadingBar.setVisibility(View.GONE);
        } else {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLeftVisible(boolean hideLeft) {
        // true hides the left button and false shows it.
        if (hideLeft) {
            leftLayout.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLeftClickUrl(String leftClickUrl) {
        // Empty input keeps the current listener. A non-empty URL replaces the back-navigation
        // listener from bindViews, so the button then loads that URL instead of going back or
        // finishing.
        if (TextUtils.isEmpty(leftClickUrl)) {
            return;
        }
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(leftClickUrl)
                        && null != webView) {
                    webView.loadUrl(leftClickUrl);
                }
            }
        });
    }


    @Override
    public void setLeftImage(String leftImage) {
        if (TextUtils.isEmpty(leftImage)) {
            return;
        }
        // Image and text are mutually exclusive, so whichever left setter runs last decides what
        // the button shows.
        leftImageView.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        // getIdentifier returns 0 when no mipmap with that name exists in the app package.
        int resourceId = getResources().getIdentifier(leftImage, "mipmap", getContext().getPackageName());
        leftImageView.setImageResource(resourceId);
    }

    @Override
    public void setLeftTextColor(String leftTextColor) {
        if (TextUtils.isEmpty(leftTextColor)) {
            return;
        }
        leftImageView.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setTextColor(Color.parseColor(leftTextColor));
    }

    @Override
    public void setLeftText(String leftText) {
        if (TextUtils.isEmpty(leftText)) {
            return;
        }
        leftImageView.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(leftText);
    }

    @Override
    public void setRightVisible(boolean hideRight) {
        if (hideRight) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRightImage(String rightImage) {
        if (TextUtils.isEmpty(rightImage)) {
            return;
        }
        // Same rule as the left side: the last image or text call decides which widget is visible.
        rightImageView.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        int resourceId = getResources().getIdentifier(rightImage, "mipmap", getContext().getPackageName());
        rightImageView.setImageResource(resourceId);
    }

    @Override
    public void setRightTextColor(String rightTextColor) {
        if (TextUtils.isEmpty(rightTextColor)) {
            return;
        }
        rightImageView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(Color.parseColor(rightTextColor));
    }

    @Override
    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            return;
        }
        rightImageView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(rightText);
    }

    @Override
    public void setRightClickUrl(String rightClickUrl) {
        // Unlike the left side, an empty URL still installs a listener, which then does nothing
        // when tapped.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(rightClickUrl)
                        && null != webView) {
                    webView.loadUrl(rightClickUrl);
                }
            }
        });
    }

    @Override
    public void hideTitleBar() {
        titleLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTitleBar() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRefresh() {
        // Clears the pull-to-refresh spinner; the web view client calls this when a page finishes
        // loading.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 设置是否能下拉刷新
     */
    @Override
    public void setRefreshEnabled(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    @Override
    public WEBUIWebView getWebView() {
        return webView;
    }

    /**
     * Package-visible and null by default; while null, a pull reloads the page.
     */
    OnRefreshListener refreshListener;

    /**
     * fragment 和activity 交互
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Lets another component take over what a pull-to-refresh does.
     */
    public interface OnRefreshListener {
        void onRefresh();

    }
}
