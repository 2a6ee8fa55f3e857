/*
 * Screen factory. The given Nav is kept as JSON in the arguments, or left out when it is null.
 */
package com.tellerel.sdk2.pager.weal.fragment.notice;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 公告详情：这部分 SDK 里只由 NavUtils 打开 */
public class NoticeDetailFragment extends BaseFragment {
    public static NoticeDetailFragment newInstance(Nav data) {
        return withArguments(new NoticeDetailFragment(), data);
    }
}
