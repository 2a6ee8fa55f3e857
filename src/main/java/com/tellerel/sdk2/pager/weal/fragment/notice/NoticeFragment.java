/*
 * Screen factory. The given Nav goes into the arguments as JSON under "data", or nothing when it
 * is null.
 */
package com.tellerel.sdk2.pager.weal.fragment.notice;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 公告：这部分 SDK 里只由 NavUtils 打开 */
public class NoticeFragment extends BaseFragment {
    public static NoticeFragment newInstance(Nav data) {
        return withArguments(new NoticeFragment(), data);
    }
}
