/*
 * Checks two ways of reaching web pages. A click on either agreement link in tv10 must start
 * BrowserActivity with the link's url extra; that activity is then built from the intent and must
 * show the right title and load the url in its WebView. A NavUtils.h5 nav must open
 * KyzhWebFragment on its url.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.browser.BrowserActivity;
import com.tellerel.sdk2.pager.weal.fragment.ball.KyzhWebFragment;
import com.tellerel.sdk2.utils.NavUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebTest extends LoginTestBase {
    @Test
    public void agreementLinksOpenBrowserOnConfigUrls() {
        open(1);
        TextView agreement = view(R.id.tv10);
        Spanned text = (Spanned) agreement.getText();
        // Each pair holds a link text and the url its click is expected to carry.
        String[][] links = {{"《用户协议》", "https://example.com/xieyi.html"}, {"《隐私政策》", "https://example.com/zhengce.html"}};
        for (String[] link : links) {
            int at = text.toString().indexOf(link[0]);
            // The span is looked up at the first character of the link text, and only the first
            // span found there is clicked.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreement);
            // Robolectric records the started intent instead of launching it, so the loop builds
            // the BrowserActivity itself below.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(link[1], started.getStringExtra("url"));
            BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
            // substring(1, 5) drops the brackets: 《用户协议》 gives 用户协议.
            assertEquals(link[0].substring(1, 5), browser.getTitle());
            // The WebView is expected to be the first child of the content view.
            WebView page = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(link[1], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void urlNavOfOtherTypeOpensWebFragment() {
        open(1);
        NavUtils.jumpTo(activity, new Nav.NavBuilder("活动", NavUtils.h5).setUrl("https://example.com/event").build());
        waitFor(() -> screen() instanceof KyzhWebFragment);
        // The fragment's root view is cast to WebView, so the page must be the fragment's whole
        // view.
        assertEquals("https://example.com/event", shadowOf((WebView) screen().getView()).getLastLoadedUrl());
    }
}
