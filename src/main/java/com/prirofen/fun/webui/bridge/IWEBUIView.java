/*
 * Lets bridge handlers drive the screen of a web container. The host hands out its WEBUIWebView
 * and accepts settings for the title bar, the loading indicator, pull-to-refresh and the left and
 * right buttons. Colours arrive as hex strings, and button clicks as action strings.
 */
package com.prirofen.fun.webui.bridge;

/**
 * 网页容器的界面能力，供桥处理器（WEBUIUIHandler、WEBUIPageHandler 等）驱动标题栏、加载与刷新。
 */
public interface IWEBUIView {

    WEBUIWebView getWebView();

    void setTitle(String title);

    void setTitleBgColor(String hexColor);

    void setTitleTextColor(String hexColor);

    void hideTitleBar();

    void showTitleBar();

    /**
     * true 隐藏加载进度，false 显示
     */
    void setLoadingHidden(boolean hidden);

    /**
     * 页面加载进度超过 90% 时调用
     */
    void setPageLoaded(boolean loaded);

    void stopRefresh();

    void setRefreshEnabled(boolean enable);

    void setLeftButtonHidden(boolean hidden);

    void setLeftButtonImage(String image);

    void setLeftButtonText(String text);

    void setLeftButtonTextColor(String hexColor);

    void setLeftButtonOnClick(String action);

    void setRightButtonHidden(boolean hidden);

    void setRightButtonImage(String image);

    void setRightButtonText(String text);

    void setRightButtonTextColor(String hexColor);

    void setRightButtonOnClick(String action);
}
