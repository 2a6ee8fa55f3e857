/*
 * Screen factory with no data, so the arguments bundle holds nothing.
 */
package com.tellerel.sdk2.pager.login.fragment.small;

import com.tellerel.sdk2.base.BaseFragment;

/** 添加小号登录：这部分 SDK 里只由 NavUtils 打开 */
public class AddSmallFragment extends BaseFragment {
    public static AddSmallFragment newInstance() {
        return withArguments(new AddSmallFragment(), null);
    }
}
