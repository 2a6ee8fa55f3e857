/*
 * Read-only config from the init response, kept in SdkConfig.config: texts, button colours,
 * appdown and the first login screen.
 */
package com.tellerel.sdk2.beans;

public class ConfigBean {
    private String xieyi;
    private String zhengce;
    private String buttonfontcolor;
    private String buttonbgcolor;
    /**
     * A primitive int, so an absent value reads as 0, which falls in the "other" case.
     */
    private int first_login;
    private String appdown;

    public String getXieyi() {
        return xieyi;
    }

    public String getZhengce() {
        return zhengce;
    }

    public String getButtonfontcolor() {
        return buttonfontcolor;
    }

    public String getButtonbgcolor() {
        return buttonbgcolor;
    }

    /** 1 手机号登录，2 账号登录，其他 一键登录 */
    public int getFirst_login() {
        return first_login;
    }

    public String getAppdown() {
        return appdown;
    }
}
