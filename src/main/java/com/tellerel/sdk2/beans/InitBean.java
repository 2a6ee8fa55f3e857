/*
 * Init response wrapper. LoginActivity copies both parts into SdkConfig before it shows any
 * screen.
 */
package com.tellerel.sdk2.beans;

public class InitBean {
    private ConfigBean config;
    private AppInfoBean appinfo;

    public ConfigBean getConfig() {
        return config;
    }

    public AppInfoBean getAppinfo() {
        return appinfo;
    }
}
