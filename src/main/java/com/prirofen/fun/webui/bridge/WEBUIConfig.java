/*
 * Bundles the handler adapter, which bridge handlers call for app-specific work, with the AppInfo.
 * Configs are built through the nested Build class, which copies its two fields into a new config.
 */
package com.prirofen.fun.webui.bridge;

/**
 * 桥配置对象
 */
public class WEBUIConfig {

    /**
     * Stays null unless a builder sets it; handlers dereference it directly, so it must be set
     * before messages arrive.
     */
    private WEBUIHandlerAdapter handlerAdapter;
    private AppInfo appInfo = new AppInfo("");

    public WEBUIHandlerAdapter getHandlerAdapter() {
        return handlerAdapter;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * 应用信息：userAgent 追加在 WebView 默认 UA 之后。
     */
    public static class AppInfo {
        private final String userAgent;

        public AppInfo(String userAgent) {
            // A null user agent becomes the empty string, so getUserAgent does not return null.
            this.userAgent = userAgent == null ? "" : userAgent;
        }

        public String getUserAgent() {
            return userAgent;
        }
    }

    public static class Build {
        private WEBUIHandlerAdapter handlerAdapter;
        private AppInfo appInfo = new AppInfo("");

        public Build() {
        }

        public Build handlerAdapter(WEBUIHandlerAdapter handlerAdapter) {
            this.handlerAdapter = handlerAdapter;
            return this;
        }

        /**
         * Passing null here makes the built config's getAppInfo return null, unlike the empty
         * default.
         */
        public Build appInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        /**
         * Each call makes a new config, so later changes to the builder do not affect configs
         * already built.
         */
        public WEBUIConfig build(){
            WEBUIConfig config = new WEBUIConfig();
            config.handlerAdapter = handlerAdapter;
            config.appInfo = appInfo;
            return config;
        }
    }
}
