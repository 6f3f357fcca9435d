/*
 * Holds the action strings that pages send in a message's method field. Each handler compares
 * WEBUIMessage.action against these constants with equals to decide whether the message is its
 * own. Nested classes group the actions by area (info, ui, page, share, media, location, http),
 * and most values follow the event.<area>.<name> pattern. A value must match the page's string
 * exactly, including case, as in event.share.wechatzone.
 */
package com.prirofen.fun.webui.bridge;

/**
 * 桥 事件命令集合
 */
public class WEBUICommand {
    public static class info {
        //账号相关
        public static final String ACCOUNT = "event.info.account";
        //设备信息
        public static final String DEVICE = "event.info.device";
        //复制
        public static final String COPY = "event.info.copy";
    }
    public static class ui {
        public static final String TOAST = "event.ui.toast";
        public static class loading {
            //显示进度框
            public static final String SHOW = "event.ui.loading.show";
            public static final String HIDE = "event.ui.loading.hide";
        }
        public static class title {
            //标题栏显示相关
            public static final String HIDE = "event.ui.title.hide";
            public static final String SHOW = "event.ui.title.show";
            public static final String L_BTN = "event.ui.title.leftBtn";
            public static final String R_BTN = "event.ui.title.rightBtn";
            /**
             * This constant sits under title, but its value is event.ui.titleStyle, without a
             * title segment; pages must send exactly this string.
             */
            public static final String TITLE_STYLE = "event.ui.titleStyle";
        }
    }
    public static class page {
        //打开新页面
        public static final String OPEN = "event.page.open";
        //关闭页面
        public static final String CLOSE = "event.page.close";
        //后退
        public static final String GO_BACK = "event.page.goBack";
        public static final String REFRESH = "event.page.refresh";

    }
    public static class share {
        public static final String WECHAT = "event.share.wechat";
        public static final String WECHAT_ZONE = "event.share.wechatzone";
        /**
         * Handled by WEBUIShareHandler.shareToWX, which is a separate adapter call from WECHAT and
         * WECHAT_ZONE.
         */
        public static final String EVENT_SHARE_WX="event.share.shareToWX";
    }
    public static class media {
        //照片相关
        public static final String SELECT = "event.media.select";
        public static final String TAKE = "event.media.take";
        /**
         * Scan requests are forwarded to the adapter's scanCode with the raw params.
         */
        public static final String SCAN = "event.media.scan";
    }
    public static class location {
        //定位相关
        public static final String SELECT = "event.location.select";
        public static final String GET = "event.location.get";
    }
    public static class http {
        //JS发网络请求
        public static final String GET = "event.http.get";
        /**
         * Both http actions expect params carrying url and data, and WEBUINetHandler answers
         * through the message's callback name.
         */
        public static final String POST = "event.http.post";
    }
}
