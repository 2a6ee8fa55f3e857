/*
 * Shows a web page full-screen. start packs the title and url into the intent, and onCreate reads
 * them back.
 */
package com.tellerel.sdk2.pager.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** 网页：标题在标题栏，内容是 WebView */
public class BrowserActivity extends Activity {
    public static void start(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, BrowserActivity.class)
                .putExtra("title", title)
                .putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The WebView is built in code rather than from a layout, so the activity needs no
        // resource lookup.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
