/*
 * Screen factory. The given Nav goes into the arguments as JSON, or nothing when it is null.
 */
package com.tellerel.sdk2.pager.weal.fragment.small;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 切换小号：这部分 SDK 里只由 NavUtils 打开 */
public class ChangeNumFragment extends BaseFragment {
    public static ChangeNumFragment newInstance(Nav data) {
        return withArguments(new ChangeNumFragment(), data);
    }
}
