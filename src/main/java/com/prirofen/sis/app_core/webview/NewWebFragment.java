/*
 * Hosts a bridge-enabled web view under a configurable title bar, a pull-to-refresh layout and a
 * timed progress bar. The arguments read in onCreate give the URL, the title and the display
 * flags. onViewCreated binds the views, configures the web settings and loads the URL, and then
 * registers the event handlers and attaches this fragment to the web view. Handlers built with
 * this fragment call back into the IWEBUIView methods here to restyle the title bar, swap the
 * buttons and hide loading. One Handler and a counter animate the progress bar.
 */
package com.prirofen.sis.app_core.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirofen.fun.webui.bridge.ExecJS;
import com.prirofen.fun.webui.bridge.IWEBUIView;
import com.prirofen.fun.webui.bridge.WEBUIHandler;
import com.prirofen.fun.webui.bridge.WEBUIInfoHandler;
import com.prirofen.fun.webui.bridge.WEBUILocationHandler;
import com.prirofen.fun.webui.bridge.WEBUIMediaHandler;
import com.prirofen.fun.webui.bridge.WEBUINetHandler;
import com.prirofen.fun.webui.bridge.WEBUIPageHandler;
import com.prirofen.fun.webui.bridge.WEBUIScreenHandler;
import com.prirofen.fun.webui.bridge.WEBUIShareHandler;
import com.prirofen.fun.webui.bridge.WEBUIUIHandler;
import com.prirofen.fun.webui.bridge.WEBUIWebUIManager;
import com.prirofen.fun.webui.bridge.WEBUIWebView;
import com.prirofen.sis.R;
import com.tencent.smtt.sdk.WebSettings;

/**
 * web 基础内核 Fragment，没有进行分离 MVP 设计。
 * 如果有新的Fragment需求，可以继承本Fragment
 */
public class NewWebFragment extends Fragment implements IWEBUIView {

    /**
     * Keys of the argument bundle read in onCreate; a true ARG_HIDE_TITLE hides the title bar, as
     * initViews shows.
     */
    private static final String ARG_URL = "arg_url";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_SHOW_LOADING = "arg_show_loading";
    private static final String ARG_HIDE_TITLE = "ARG_HIDE_TITLE";

    private String url;
    private String title;
    private boolean showLoading = true;
    private boolean hideTitle = false; //默认显示title
    SwipeRefreshLayout refreshLayout;



    protected WEBUIWebView webView;
    private RelativeLayout titleBar;
    private TextView titleText;
    private RelativeLayout leftLayout;
    private FrameLayout rightLayout;

    private ImageView leftImage;
    private ImageView rightImage;
    private TextView leftText;
    private TextView rightText;

    WebSeekView seekView;

    private OnFragmentInteractionListener listener;

    public NewWebFragment() {
        // Required empty public constructor
    }


    /**
     * Saved on attach so the default left button can finish the host activity when the page has no
     * history to go back to.
     */
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_TITLE);
            // The field defaults apply only when there are no arguments at all. Once a bundle is
            // present, a missing boolean key reads as false, so showLoading is then off unless the
            // bundle sets it.
            showLoading = getArguments().getBoolean(ARG_SHOW_LOADING);
            hideTitle = getArguments().getBoolean(ARG_HIDE_TITLE);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_webui_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initWebSettings();
        initBridge();

    }


    private void initViews(View view) {
        // findViews
        refreshLayout = view.findViewById(com.ody.bridge.R.id.refresh);
        webView = view.findViewById(com.ody.bridge.R.id.web);
        titleBar = view.findViewById(com.ody.bridge.R.id.include_title);
        titleText = view.findViewById(com.ody.bridge.R.id.title);
        leftLayout = view.findViewById(com.ody.bridge.R.id.left);
        rightLayout = view.findViewById(com.ody.bridge.R.id.right);
        leftImage = view.findViewById(com.ody.bridge.R.id.leftImage);
        rightImage = view.findViewById(com.ody.bridge.R.id.rightImage);
        leftText = view.findViewById(com.ody.bridge.R.id.leftText);
        rightText = view.findViewById(com.ody.bridge.R.id.rightText);
        // The progress view is looked up with the app's own resource id, while the other views use
        // the bridge library's ids, so new_webui_layout must carry views with both sets of ids.
        seekView = view.findViewById(R.id.seekBar);
        setTitle(title);
        // Starts the progress animation at once, whatever the page's real progress is;
        // setPageLoaded or setLoadingHidden can stop it early.
        if (showLoading){
            seekView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1000);
        }
        // The parameter of setTitleBarVisible means hide, so a true ARG_HIDE_TITLE hides the bar
        // and the default false shows it.
        if (hideTitle){
            setTitleBarVisible(true);
        }else{
            setTitleBarVisible(false);
        }



        //init
        leftLayout.setOnClickListener(v -> {
            // Goes back in the page history first and finishes the host activity only when there
            // is no history. setLeftButtonOnClick can replace this listener with a JavaScript
            // call. The null check covers clicks after onDestroy has cleared webView.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });

        // Pull-to-refresh stays off until setRefreshEnabled turns it on, and a pull is forwarded
        // only when a listener was set through setOnRefreshListener.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshListener!=null){
                refreshListener.onRefresh();
            }
        });

    }

    OnRefreshListener refreshListener;


    private void initWebSettings() {
        // The configured agent text is appended straight after the default user agent, with no
        // separator added here.
        String agent = WEBUIWebUIManager.getInstance().getConfig().getAppInfo().getUserAgent();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //可用JS
        settings.setUserAgentString(settings.getUserAgentString() + agent); // 添加UserAgent
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        // 8 MB, that is 1024 * 1024 * 8 = 8,388,608 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAllowFileAccess(true); //设置允许访问文件数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        // Remote debugging of page contents is turned on only when the application's
        // FLAG_DEBUGGABLE bit is set.
        webView.setWebContentsDebuggingEnabled(
                (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式：允许图片等被动混合内容，不加载脚本等主动混合内容
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // getContext is null when the fragment is not attached, and then no cache path is set.
        if (getContext() != null) {
            settings.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        }
        settings.setDatabaseEnabled(true);
        // The page starts loading here, before initBridge registers the event handlers and
        // attaches this fragment.
        webView.loadUrl(url);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    private void initBridge() {
        // Handlers built with this fragment use it as their IWEBUIView to change the title bar,
        // the buttons and the loading state.
        registerHandler("event.screen.capture", new WEBUIScreenHandler(webView.getContext(), this));
        registerHandler("event.share", new WEBUIShareHandler(webView.getContext(), this));
        registerHandler("event.location", new WEBUILocationHandler());
        registerHandler("event.info", new WEBUIInfoHandler(webView.getContext()));
        registerHandler("event.ui", new WEBUIUIHandler(webView.getContext(), this));
        registerHandler("event.media", new WEBUIMediaHandler());
        registerHandler("event.http", new WEBUINetHandler());
        registerHandler("event.page", new WEBUIPageHandler(this));

        webView.attachView(this);
    }

    /**
     * Despite the method name, true hides the bar (GONE) and false shows it.
     */
    protected void setTitleBarVisible(boolean hideTitle) {
        if (hideTitle) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs the webView set in initViews, so subclasses should call it after super.onViewCreated.
     */
    protected void registerHandler(String key, WEBUIHandler handler) {
        webView.addHandler(key, handler);
    }

    // 进度条动画
    Handler handler = new Handler() {
        // Each 1000 message adds one to counter, sets the bar to counter * 0.01 and queues the
        // next step 50 ms later. Starting from 0, the bar reaches 1.0 after 100 steps, about 5
        // seconds, and is then hidden. Other message codes are ignored.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    counter++;
                    seekView.setCurrentCount(counter * 0.01f);
                    if (counter < 100) {
                        handler.sendEmptyMessageDelayed(1000, 50);
                    } else {
                        if (seekView != null) {
                            seekView.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    int counter = 0;


    @Override
    public void onResume() {
        if (webView != null) {
            // Sends the page an onResume event before the fragment resumes. The null check covers
            // a view that was destroyed or never created.
            ExecJS.sendEventFromNative(webView, "onResume");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            ExecJS.sendEventFromNative(webView, "onPause");
        }
        super.onPause();
    }

    /**
     * 刷新监听器
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }

    /**
     * 隐藏或显示加载进度条。
     */
    @Override
    public void setLoadingHidden(boolean hidden) {
        if (hidden) {
            // Dropping the queued 1000 message ends the animation loop; without it the steps would
            // keep running on a hidden bar.
            handler.removeMessages(1000);
            seekView.setVisibility(View.GONE);
        } else {
            // Showing again restarts the animation at once rather than after the 500 ms delay.
            showProgress(false);
        }
    }

    /**
     * 页面已基本加载完成时收起进度条。
     */
    @Override
    public void setPageLoaded(boolean loaded) {
        // false is ignored; only a finished load does anything, which is to hide the bar.
        if (loaded) {
            setLoadingHidden(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, otherwise attaching throws a
        // RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroying and clearing webView makes the null checks in the click listener,
            // onResume and onPause skip it. The queued progress steps are dropped so they no
            // longer touch the bar.
            webView.destroy();
            webView = null;
        }
        handler.removeMessages(1000);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * 本页面标题及 Header
     */
    @Override
    public void setTitleBgColor(String hexColor) {
        // A colour Color.parseColor cannot read (such as one without '#') leaves the colour as it is.
        if (!TextUtils.isEmpty(hexColor)) {
            try {
                titleBar.setBackgroundColor(Color.parseColor(hexColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTitleTextColor(String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            try {
                titleText.setTextColor(Color.parseColor(hexColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        // Falls back to the title argument and then to an empty string, so a null or empty title
        // still replaces the previous text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else if (!TextUtils.isEmpty(this.title)) {
            titleText.setText(this.title);
        } else {
            titleText.setText("");
        }
    }

    public void showProgress(boolean isDelay) {
        // With isDelay the bar appears and the animation starts 500 ms later; otherwise both
        // happen at once.
        if (isDelay) {
            handler.postDelayed(() -> {
                seekView.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(1000);
            }, 500);
        } else {
            seekView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(1000);
        }
    }

    @Override
    public void setLeftButtonHidden(boolean isHide) {
        if (isHide) {
            leftLayout.setVisibility(View.GONE);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLeftButtonOnClick(String action) {
        // An empty action keeps the current listener, which by default navigates back.
        if (!TextUtils.isEmpty(action)) {
            leftLayout.setOnClickListener(view -> {
                ExecJS.callJsFunction(webView, action);
            });
        }
    }

    @Override
    public void setLeftButtonImage(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            leftImage.setVisibility(View.VISIBLE);
            leftText.setVisibility(View.GONE);
            // Looks the icon name up as a mipmap in the app's package. The image is shown and the
            // text hidden before the lookup.
            int resId = getResources().getIdentifier(icon, "mipmap", getContext().getPackageName());
            leftImage.setImageResource(resId);
        }
    }

    @Override
    public void setLeftButtonTextColor(String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            // The button switches to text before parsing, so an unreadable colour still hides the
            // image and shows the text in its old colour.
            leftImage.setVisibility(View.GONE);
            leftText.setVisibility(View.VISIBLE);
            try {
                leftText.setTextColor(Color.parseColor(hexColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLeftButtonText(String hint) {
        // An empty hint keeps both the current text and whichever of image or text is visible.
        if (!TextUtils.isEmpty(hint)) {
            leftImage.setVisibility(View.GONE);
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(hint);
        }
    }

    @Override
    public void setRightButtonHidden(boolean isHide) {
        if (isHide) {
            rightLayout.setVisibility(View.GONE);
        } else {
            rightLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRightButtonImage(String icon) {
        if (!TextUtils.isEmpty(icon)) {
            rightImage.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            int resId = getResources().getIdentifier(icon, "mipmap", getContext().getPackageName());
            rightImage.setImageResource(resId);
        }
    }

    @Override
    public void setRightButtonTextColor(String hexColor) {
        if (!TextUtils.isEmpty(hexColor)) {
            // As on the left, the switch to text happens even when the colour cannot be parsed.
            rightImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            try {
                rightText.setTextColor(Color.parseColor(hexColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setRightButtonText(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            rightImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(hint);
        }
    }

    /**
     * Unlike setLeftButtonOnClick there is no empty check; any value, null included, replaces the
     * listener.
     */
    @Override
    public void setRightButtonOnClick(String action) {
        rightLayout.setOnClickListener(view -> {
            ExecJS.callJsFunction(webView, action);
        });
    }

    @Override
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner; the refresh listener call does not stop it by itself.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setRefreshEnabled(boolean isEnable) {
        refreshLayout.setEnabled(isEnable);
    }


    // 刷新
    public void reload() {
        // Uses webView directly, so after onDestroy has cleared the field this throws a
        // NullPointerException, as loadUrl does.
        webView.reload();
    }

    @Override
    public WEBUIWebView getWebView() {
        // Returns null after onDestroy.
        return webView;
    }

    /**
     * The host context of this fragment must implement this interface.
     */
    public interface OnFragmentInteractionListener {
    }

}
