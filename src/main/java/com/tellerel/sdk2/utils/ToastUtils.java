/*
 * Shows a short toast, skipping null or empty messages without any output.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showL(Context ctx, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
