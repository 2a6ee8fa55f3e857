/*
 * Checks NavUtils routing from a started LoginActivity: the register link, the screen for every
 * known type, the toast for an unknown type, and jumps that leave the app through a view intent.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.login.fragment.login.FastLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.PhoneLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.register.RegisterFragment;
import com.tellerel.sdk2.pager.login.fragment.result.LoginResultFragment;
import com.tellerel.sdk2.pager.login.fragment.small.AddSmallFragment;
import com.tellerel.sdk2.pager.login.fragment.small.SmallFragment;
import com.tellerel.sdk2.pager.login.fragment.verify.VerifyFragment;
import com.tellerel.sdk2.pager.weal.fragment.ball.BallFragment;
import com.tellerel.sdk2.pager.weal.fragment.bindphone.PhoneFragment;
import com.tellerel.sdk2.pager.weal.fragment.changepwd.ChangePswFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeDetailFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.BuyCoinFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.PayRecordFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.AddNumFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.ChangeNumFragment;
import com.tellerel.sdk2.utils.NavUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NavTest extends LoginTestBase {
    @Test
    public void registerLinkMovesThroughEventBus() {
        // first_login 1 starts on the phone login screen, as PhoneLoginTest asserts.
        open(1);
        // The switch may happen later on the looper, so the test waits instead of asserting at
        // once.
        view(R.id.tvRegister).performClick();
        waitFor(() -> screen() instanceof RegisterFragment);
    }

    @Test
    public void eachTypeOpensItsScreenAndUnknownToasts() {
        open(0);
        // 0 falls in the "other" case, so the first screen is FastLoginFragment.
        assertEquals(FastLoginFragment.class, screen().getClass());
        // Pairs each NavUtils type constant with the fragment class it must open; there are
        // seventeen pairs.
        Object[][] screens = {
                {NavUtils.phoneLogin, PhoneLoginFragment.class}, {NavUtils.userLogin, UserLoginFragment.class},
                {NavUtils.fastLogin, FastLoginFragment.class}, {NavUtils.register, RegisterFragment.class},
                {NavUtils.addNumLogin, AddSmallFragment.class}, {NavUtils.smallList, SmallFragment.class},
                {NavUtils.KyzhBall, BallFragment.class}, {NavUtils.addNum, AddNumFragment.class},
                {NavUtils.switchNum, ChangeNumFragment.class}, {NavUtils.noticeDetail, NoticeDetailFragment.class},
                {NavUtils.buy, BuyCoinFragment.class}, {NavUtils.verify, VerifyFragment.class},
                {NavUtils.notice, NoticeFragment.class}, {NavUtils.payRecord, PayRecordFragment.class},
                {NavUtils.phoneBind, PhoneFragment.class}, {NavUtils.changePsw, ChangePswFragment.class},
                {NavUtils.loginResult, LoginResultFragment.class}};
        for (Object[] type : screens) {
            // Only the type varies between jumps; the name is left empty.
            NavUtils.jumpTo(activity, new Nav.NavBuilder("", (String) type[0]).build());
            // Compares exact classes, so a subclass of the expected fragment would not match.
            waitFor(() -> screen().getClass() == type[1]);
        }
        // An unknown type shows the 功能升级中 toast. It is checked right away, without waiting, so it
        // must be shown during the call.
        NavUtils.jumpTo(activity, new Nav.NavBuilder("", "SDK9999").build());
        assertEquals("功能升级中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingGameActivityAndH5PageOpenOutside() {
        open(1);
        // Registers an activity that handles https VIEW intents, so a page opened outside the app
        // has somewhere to resolve.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // Built from JSON because NavBuilder cannot set android_app. The assertion expects an
        // outgoing intent with a page address, not that activity.
        NavUtils.jumpTo(activity, new Gson().fromJson(
                "{\"type\":\"SDK2004\",\"android_app\":\"com.game.PayActivity||2\"}", Nav.class));
        assertEquals("https://example.com/appdown.html", shadowOf(activity).getNextStartedActivity().getDataString());
        // H5page navs open their url outside the app, as the data of the next started intent
        // shows.
        NavUtils.jumpTo(activity, new Nav.NavBuilder("活动", NavUtils.H5page).setUrl("https://example.com/h5").build());
        assertEquals("https://example.com/h5", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
