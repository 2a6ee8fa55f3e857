/*
 * Turns the two bracketed agreement titles inside a TextView's text into clickable links. Each
 * link calls NavUtils.jumpTo with the webPage code and a URL from SdkConfig, so the page opens in
 * BrowserActivity.
 */
package com.tellerel.sdk2.utils;

import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tellerel.sdk2.SdkConfig;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.utils.log.LogU;

/**
 * description : 协议
 */
public class PactUtils {
    public static void setSpan(final FragmentActivity activity, TextView tvYszc) {

        String string = tvYszc.getText().toString();
        // indexOf returns -1 when a title is missing; the resulting negative span start throws and
        // is caught below.
        int start = string.indexOf("《用户协议》");
        int end = string.indexOf("《隐私政策》");
        SpannableStringBuilder textSpan = new SpannableStringBuilder(string);
        ClickableSpan clickableProtocol = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                NavUtils.jumpTo(activity, new Nav.NavBuilder("用户协议", NavUtils.webPage).setUrl(SdkConfig.config.getXieyi()).build());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links take the button background colour and drop the underline.
                ds.setColor(StyleUtil.getBtnBgColor());
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickablePrivacy = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                NavUtils.jumpTo(activity, new Nav.NavBuilder("隐私政策", NavUtils.webPage).setUrl(SdkConfig.config.getZhengce()).build());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(StyleUtil.getBtnBgColor());
                ds.setUnderlineText(false);
            }
        };
        try{
            // Each title, brackets included, is six characters long, hence start + 6. If the first
            // setSpan succeeds and the second throws, the first link is kept.
            textSpan.setSpan(clickableProtocol, start, start + 6,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textSpan.setSpan(clickablePrivacy,
                    end, end + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }catch (Exception e){
            LogU.getInstance("Kyzh").e("出现隐私政策崩溃");
        }

        tvYszc.setText(textSpan);
        // Without LinkMovementMethod the TextView does not pass clicks to the ClickableSpans.
        tvYszc.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
