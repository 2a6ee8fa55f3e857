/*
 * Screen factory. The given Nav goes into the arguments as JSON under "data", or nothing when it
 * is null.
 */
package com.tellerel.sdk2.pager.login.fragment.verify;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 实名认证：这部分 SDK 里只由 NavUtils 打开 */
public class VerifyFragment extends BaseFragment {
    public static VerifyFragment newInstance(Nav data) {
        return withArguments(new VerifyFragment(), data);
    }
}
