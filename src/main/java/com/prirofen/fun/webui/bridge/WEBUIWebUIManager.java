/*
 * Holds one process-wide WEBUIConfig behind a lazily created singleton. getInstance takes the
 * class lock only while the instance is still null and checks again inside the lock before
 * creating it. getConfig returns null until setConfig has been called.
 */
package com.prirofen.fun.webui.bridge;

public class WEBUIWebUIManager {

    private static WEBUIWebUIManager instance;
    private WEBUIConfig config;

    private WEBUIWebUIManager(){

    }

    public static WEBUIWebUIManager getInstance(){
        if (instance == null){
            synchronized (WEBUIWebUIManager.class){
                if (instance == null){
                    instance = new WEBUIWebUIManager();
                }
            }
        }
        return instance;
    }



    public void setConfig(WEBUIConfig config){
        this.config = config;
    }

    public WEBUIConfig getConfig(){
        return this.config;
    }

}
