/*
 * Screen factory. It passes no data, so its arguments bundle is empty.
 */
package com.tellerel.sdk2.pager.weal.fragment.small;

import com.tellerel.sdk2.base.BaseFragment;

/** 添加小号：这部分 SDK 里只由 NavUtils 打开 */
public class AddNumFragment extends BaseFragment {
    public static AddNumFragment newInstance() {
        return withArguments(new AddNumFragment(), null);
    }
}
