/*
 * Shows the page at a Nav's url. The factory stores the Nav as JSON, and onCreateView parses it
 * back to get the url.
 */
package com.tellerel.sdk2.pager.weal.fragment.ball;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 加载 nav 网址的网页 */
public class KyzhWebFragment extends BaseFragment {
    public static KyzhWebFragment newInstance(Nav nav) {
        return withArguments(new KyzhWebFragment(), nav);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // Requires a Nav from the factory. A null one leaves no "data" entry, and parsing then
        // yields no Nav to read the url from.
        webView.loadUrl(new Gson().fromJson(getArguments().getString("data"), Nav.class).getUrl());
        return webView;
    }
}
