/*
 * Wraps one private SharedPreferences file, "kyzhSp", behind key constants and typed getters and
 * setters for account, device and first-run data. init must run before any other access, because
 * the static preferences and editor stay null until then. Every write goes through the single
 * shared editor and commits at once, so each put is written synchronously. Float-window visibility
 * is the exception: it is held in SdkConfig and never reaches the file.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellerel.sdk2.SdkConfig;

public class SPUtils {
    public static String KYZH_Save = "KYZH_SAVE";
    public static String KYZH_PseudoID = "KYZH_PseudoID";
    public static String KYZH_CPU = "KYZH_CPU";
    public static String KYZH_Mac = "KYZH_Mac";
    public static String KYZH_FIRSTSHOW = "KYZH_FIRSTSHOW";
    public static String KYZH_UPID = "KYZH_UPID";
    public static String KYZH_APPNAME = "KYZH_APPNAME";
    public static String KYZH_VERSION = "KYZH_VERSION";
    public static String KYZH_MEMBER = "KYZH_MEMBER";
    public static String KYZH_Account_TOKEN = "KYZH_ACCOUNT_TOKEN";
    public static String KYZH_Auto_Login = "KYZH_AUTO_LOGIN";

    /**
     * sp 保存信息
     */
    private static SharedPreferences preferences;
    /**
     * One editor is shared by every write method, and each method commits straight away, so no
     * pending edit waits in it.
     */
    private static SharedPreferences.Editor editor;
    public static void init(Context context) {
        preferences = context.getSharedPreferences("kyzhSp", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns defValue when the key is absent.
     */
    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * The methods from clear to getInt are instance methods, so callers need an SPUtils object,
     * yet they act on the same static file as the static methods.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }


    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /**
     * Logs out by storing an empty token rather than removing the key; getSPAccountToken returns
     * "" in either case.
     */
    public static void clean(){
        SPUtils.putString(SPUtils.KYZH_Account_TOKEN,"");
    }


    /**
     * @param value 保存的账号信息
     */
    public static void saveAccount(String value) {
        putString(KYZH_Save, value);
    }

    /**
     * @return 获取保存的账号
     */
    public static String getSaveAccount() {
        return getString(KYZH_Save, "");
    }

    /**
     * @param value 存入真实id
     */
    public static void setSPPseudoID(String value) {
        putString(KYZH_PseudoID, value);
    }

    /**
     * @return 获取手机id
     */
    public static String getSPPseudoID() {
        return getString(KYZH_PseudoID, "");
    }

    /**
     * @param value 保存设备cpu
     */
    public static void setCPU(String value) {
        // setCPU and setCPUNum write the same key, which getSPCPU and getSPCPUNum both read, so
        // the last write from either setter wins.
        putString(KYZH_CPU, value);
    }

    /**
     * @param value 存储CPU编号
     */
    public static void setCPUNum(String value) {
        putString(KYZH_CPU, value);
    }

    /**
     * @return 获取CPU编号
     */
    public static String getSPCPUNum() {
        return getString(KYZH_CPU, "");
    }

    /**
     * @return 获取CPU串码
     */
    public static String getSPCPU() {
        return getString(KYZH_CPU, "");
    }


    /**
     * @param value 存入macIP
     */
    public static void setSPMac(String value) {
        putString(KYZH_Mac, value);
    }

    /**
     * @return 获取macIP
     */
    public static String getSPMac() {
        return getString(KYZH_Mac, "");
    }


    /**
     * @param value true 显示
     */
    public static  void setFloatShow(Boolean value) {
        // Not written to the preferences file; the value lives in SdkConfig.floatShow.
        SdkConfig.floatShow = value;
    }

    /**
     * @return true 显示
     */
    public static Boolean getFloatShow() {
        return SdkConfig.floatShow;
    }

    /**
     * @return 是否第一次显示，默认 true
     */
    public static Boolean getSPFirstShow() {
        // True until setSPFirstShow stores false; clear removes the key and brings back the
        // default.
        return getBoolean(KYZH_FIRSTSHOW, true);
    }

    /**
     * 设置不是第一次
     */
    public static void setSPFirstShow() {
        putBoolean(KYZH_FIRSTSHOW, false);
    }

    /**
     * @return 获取账号token
     */
    public static String getSPAccountToken() {
        return getString(KYZH_Account_TOKEN, "");
    }

    /**
     * @param value 设置账号token
     */
    public static void setSPAccountToken(String value) {
        putString(KYZH_Account_TOKEN, value);
    }

/**
 * @return 获取是否自动登陆
 */
public static Boolean getSPAutoLogin() {
    // Auto login is on when the key has never been written.
    return getBoolean(KYZH_Auto_Login, true);
}

    /**
     * @param value 设置自动登陆
     */
    public static void setSPAutoLogin(Boolean value) {
        putBoolean(KYZH_Auto_Login, value);
    }

}
