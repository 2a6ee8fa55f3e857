/*
 * Screen factory. The given Nav is kept as JSON under "data", or left out when it is null.
 */
package com.tellerel.sdk2.pager.weal.fragment.pay;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 充值记录：这部分 SDK 里只由 NavUtils 打开 */
public class PayRecordFragment extends BaseFragment {
    public static PayRecordFragment newInstance(Nav data) {
        return withArguments(new PayRecordFragment(), data);
    }
}
