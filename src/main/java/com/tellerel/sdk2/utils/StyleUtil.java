/*
 * Supplies button colours from the SDK config, falling back to #ffffff text and a #FA8C08
 * background when a config value is empty. A malformed colour string makes Color.parseColor throw
 * IllegalArgumentException.
 */
package com.tellerel.sdk2.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.tellerel.sdk2.SdkConfig;

public class StyleUtil {
public static int getTextColor(){
    return TextUtils.isEmpty(SdkConfig.config.getButtonfontcolor()) ?
            Color.parseColor("#ffffff") : Color.parseColor(SdkConfig.config.getButtonfontcolor());
}
public static int getBtnBgColor(){
    return TextUtils.isEmpty(SdkConfig.config.getButtonbgcolor()) ?
            Color.parseColor("#FA8C08") : Color.parseColor(SdkConfig.config.getButtonbgcolor());
}

/**
 * Applies both colours; the background is tinted, not replaced.
 */
public static void setTextStyle(TextView button) {
    button.setTextColor(getTextColor());
    button.setBackgroundTintList(ColorStateList.valueOf(getBtnBgColor()));
}
}
