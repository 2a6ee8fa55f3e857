/*
 * Screen factory. It carries no data, so its arguments bundle is empty.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import com.tellerel.sdk2.base.BaseFragment;

/** 一键登录：这部分 SDK 里只由 NavUtils 打开 */
public class FastLoginFragment extends BaseFragment {
    public static FastLoginFragment newInstance() {
        return withArguments(new FastLoginFragment(), null);
    }
}
