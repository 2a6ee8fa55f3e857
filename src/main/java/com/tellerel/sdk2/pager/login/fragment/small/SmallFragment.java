/*
 * Screen factory. It carries no data, so its arguments bundle is empty.
 */
package com.tellerel.sdk2.pager.login.fragment.small;

import com.tellerel.sdk2.base.BaseFragment;

/** 小号选择：这部分 SDK 里只由 NavUtils 打开 */
public class SmallFragment extends BaseFragment {
    public static SmallFragment newInstance() {
        return withArguments(new SmallFragment(), null);
    }
}
