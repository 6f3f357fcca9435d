package com.prirofen.fun.webui.bridge;

/**
 * 桥配置对象
 */
public class WEBUIConfig {

    private WEBUIHandlerAdapter handlerAdapter;

    public WEBUIHandlerAdapter getHandlerAdapter() {
        return handlerAdapter;
    }

    public static class Build {
        private WEBUIHandlerAdapter handlerAdapter;

        public Build() {
        }

        public Build handlerAdapter(WEBUIHandlerAdapter handlerAdapter) {
            this.handlerAdapter = handlerAdapter;
            return this;
        }

        public WEBUIConfig build(){
            WEBUIConfig config = new WEBUIConfig();
            config.handlerAdapter = handlerAdapter;
            return config;
        }
    }
}
