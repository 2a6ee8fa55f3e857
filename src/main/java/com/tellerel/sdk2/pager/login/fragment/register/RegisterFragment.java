/*
 * Screen factory with no data, so the arguments bundle holds no "data" entry.
 */
package com.tellerel.sdk2.pager.login.fragment.register;

import com.tellerel.sdk2.base.BaseFragment;

/** 注册：这部分 SDK 里只由 NavUtils 打开 */
public class RegisterFragment extends BaseFragment {
    public static RegisterFragment newInstance() {
        return withArguments(new RegisterFragment(), null);
    }
}
