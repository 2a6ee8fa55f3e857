/*
 * Shared base whose helper lets each screen factory pass its data as JSON inside the fragment
 * arguments.
 */
package com.tellerel.sdk2.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;

public class BaseFragment extends Fragment {
    /** 把跳转带来的数据以 json 存进 arguments 的 "data" */
    protected static <T extends BaseFragment> T withArguments(T fragment, Object data) {
        Bundle bundle = new Bundle();
        // Null data leaves the bundle empty, so reading "data" later yields null.
        if (data != null) {
            bundle.putString("data", new Gson().toJson(data));
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
