/*
 * Resolves resource ids by reflection on the app's generated R classes, using
 * SdkConfig.packageName.
 */
package com.tellerel.sdk2.utils;

import com.tellerel.sdk2.SdkConfig;

/** 按名字取应用包里的资源 id */
public class CPResourceUtil {
    public static int getLayoutId(String name) {
        return getResId(name, "layout");
    }

    public static int getId(String name) {
        return getResId(name, "id");
    }

    public static int getDrawableId(String name) {
        return getResId(name, "drawable");
    }

    private static int getResId(String name, String type) {
        try {
            // For example, getLayoutId("kyzh_activity_login") reads that static field of
            // <package>.R$layout. Any failure, including an unset package, yields 0.
            return Class.forName(SdkConfig.packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
