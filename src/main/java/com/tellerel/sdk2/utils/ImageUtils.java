/*
 * Loads an image from a URL on a new background thread, then sets it on the view from the UI
 * thread.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.tellerel.sdk2.utils.log.LogU;

import java.io.InputStream;
import java.net.URL;

public class ImageUtils {
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Views may only be touched on the UI thread, hence runOnUiThread. decodeStream
                // may return null for data it cannot decode.
                activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                LogU.getInstance("Kyzh").e("图片加载失败 " + url);
            }
        }).start();
    }
}
