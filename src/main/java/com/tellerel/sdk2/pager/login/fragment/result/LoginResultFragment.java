/*
 * Screen factory. It passes null, so the arguments bundle stays empty.
 */
package com.tellerel.sdk2.pager.login.fragment.result;

import com.tellerel.sdk2.base.BaseFragment;

/** 登录结果：这部分 SDK 里只由 NavUtils 打开 */
public class LoginResultFragment extends BaseFragment {
    public static LoginResultFragment newInstance() {
        return withArguments(new LoginResultFragment(), null);
    }
}
