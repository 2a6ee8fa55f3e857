/*
 * Screen factory. The given UserBallBean goes into the arguments as JSON, or nothing when it is
 * null.
 */
package com.tellerel.sdk2.pager.weal.fragment.ball;

import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.UserBallBean;

/** 悬浮球：这部分 SDK 里只由 NavUtils 打开 */
public class BallFragment extends BaseFragment {
    public static BallFragment newInstance(UserBallBean data) {
        return withArguments(new BallFragment(), data);
    }
}
