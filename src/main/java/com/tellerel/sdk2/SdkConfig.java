/*
 * Static, process-wide state with no locking. LoginActivity fills packageName, config and appInfo
 * at startup, and CPResourceUtil reads packageName to find resources.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.AppInfoBean;
import com.tellerel.sdk2.beans.ConfigBean;

public class SdkConfig {
    /** 登录服务器地址 */
    public static String baseUrl = "http://127.0.0.1:8080/";
    /** 游戏的密钥，请求签名用 */
    public static String secret = "";
    public static String packageName;
    public static String sdkToken;
    public static ConfigBean config;
    public static AppInfoBean appInfo;
    public static Boolean floatShow = false;
}
