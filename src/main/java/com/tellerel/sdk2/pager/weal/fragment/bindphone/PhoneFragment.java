/*
 * Screen factory. The given Nav is stored as JSON under "data", or nothing is stored when it is
 * null.
 */
package com.tellerel.sdk2.pager.weal.fragment.bindphone;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.Nav;

/** 绑定手机：这部分 SDK 里只由 NavUtils 打开 */
public class PhoneFragment extends BaseFragment {
    public static PhoneFragment newInstance(Nav data) {
        return withArguments(new PhoneFragment(), data);
    }
}
