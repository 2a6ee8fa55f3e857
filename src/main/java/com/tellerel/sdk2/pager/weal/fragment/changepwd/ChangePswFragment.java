/*
 * Screen factory. The given Nav goes into the arguments as JSON, or nothing when it is null.
 */
package com.tellerel.sdk2.pager.weal.fragment.changepwd;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 修改密码：这部分 SDK 里只由 NavUtils 打开 */
public class ChangePswFragment extends BaseFragment {
    public static ChangePswFragment newInstance(Nav data) {
        return withArguments(new ChangePswFragment(), data);
    }
}
