/*
 * Routes a Nav request to a screen inside the host FragmentActivity, to another activity, or to a
 * URL viewer. jumpTo is the entry point. With an empty URL it either launches an app activity
 * through navAppUtils or picks a fragment by type code. With a URL it goes to BrowserActivity, to
 * navH5Utils or to a web fragment. Every fragment route ends in switchFragment, which swaps the
 * content container and optionally records a back-stack entry.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tellerel.sdk2.SdkConfig;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.pager.browser.BrowserActivity;
import com.tellerel.sdk2.pager.login.fragment.login.FastLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.PhoneLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.register.RegisterFragment;
import com.tellerel.sdk2.pager.login.fragment.result.LoginResultFragment;
import com.tellerel.sdk2.pager.login.fragment.small.AddSmallFragment;
import com.tellerel.sdk2.pager.login.fragment.small.SmallFragment;
import com.tellerel.sdk2.pager.login.fragment.verify.VerifyFragment;
import com.tellerel.sdk2.pager.weal.fragment.ball.BallFragment;
import com.tellerel.sdk2.pager.weal.fragment.ball.KyzhWebFragment;
import com.tellerel.sdk2.pager.weal.fragment.bindphone.PhoneFragment;
import com.tellerel.sdk2.pager.weal.fragment.changepwd.ChangePswFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeDetailFragment;
import com.tellerel.sdk2.pager.weal.fragment.notice.NoticeFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.BuyCoinFragment;
import com.tellerel.sdk2.pager.weal.fragment.pay.PayRecordFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.AddNumFragment;
import com.tellerel.sdk2.pager.weal.fragment.small.ChangeNumFragment;

public class NavUtils {
    /**
     * Login-flow type codes, each matched in jumpTo's empty-URL switch.
     */
    public static final String phoneLogin = "SDK1000";
    public static final String userLogin = "SDK1001";
    public static final String fastLogin = "SDK1002";
    public static final String register = "SDK1003";
    public static final String addNumLogin = "SDK1004";
    public static final String smallList = "SDK1006";

    public static final String KyzhBall = "SDK2000";
    public static final String addNum = "SDK2001";
    public static final String switchNum = "SDK2002";
    public static final String noticeDetail = "SDK2003";
    public static final String buy = "SDK2004";
    public static final String h5 = "SDK2006";

    /**
     * Some codes are bare numbers rather than SDK-prefixed strings. A case matches only the exact
     * string, so "3" reaches verify while "03" falls to the default toast.
     */
    public static final String smallManager = "4";
    public static final String coin = "coin";
    public static final String verify = "3";
    public static final String account = "account";
    public static final String notice = "7";
    public static final String payRecord = "8";
    public static final String phoneBind = "11";
    public static final String changePsw = "12";

    /**
     * loginResult and firstLogin route through the empty-URL switch. webPage and H5page are
     * honoured only when the Nav carries a URL; without one they fall to the default toast.
     */
    public static final String loginResult = "SDK1007";
    public static final String webPage = "998";
    public static final String H5page = "999";
    public static final String firstLogin = "SDK0000";




    /**
     * Chooses a destination and a back-stack flag, then shows it. nav.getType() must be non-null,
     * because a switch on a null String throws NullPointerException. KyzhBall, verify and the
     * activity-launching routes return early; the others break to one switchFragment call at the
     * end.
     */
    public static void jumpTo(FragmentActivity activity, Nav nav) {
        Log.e("TAG", "jumpTo: " + nav.toString());
        Fragment fragment;
        Boolean isBack;
        // A null or empty URL selects native routing, and a non-empty android_app takes priority
        // over the type code.
        if (TextUtils.isEmpty(nav.getUrl())) {
            if (!TextUtils.isEmpty(nav.getAndroid_app())) {
                navAppUtils(activity, nav);
                return;
            }

            switch (nav.getType()) {
                case buy:
                    fragment = BuyCoinFragment.newInstance(nav);
                    // Here the caller's Nav decides whether Back returns to the previous screen;
                    // the login screens below force false so they are never put on the back stack.
                    isBack = nav.getBack();
                    break;
                case noticeDetail:
                    fragment = NoticeDetailFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                case phoneLogin:
                    fragment = PhoneLoginFragment.newInstance();
                    isBack = false;
                    break;
                case userLogin:
                    fragment = UserLoginFragment.newInstance();
                    isBack = false;
                    break;
                case fastLogin:
                    fragment = FastLoginFragment.newInstance();
                    isBack = false;
                    break;
                case firstLogin:
                    // Example: first_login 1 shows phone login, 2 shows account login, and any
                    // other value, including 0, shows fast login.
                    int firstLoginType = SdkConfig.config.getFirst_login();
                    if (firstLoginType == 1) {
                        fragment = PhoneLoginFragment.newInstance();
                    } else if (firstLoginType == 2) {
                        fragment = UserLoginFragment.newInstance();
                    } else {
                        fragment = FastLoginFragment.newInstance();
                    }
                    isBack = false;
                    break;
                case register:
                    fragment = RegisterFragment.newInstance();
                    // Register is always stacked so Back returns to the previous screen.
                    isBack = true;
                    break;
                case KyzhBall:
                    try {
                        // nav.getO() is serialised to JSON and parsed back, turning whatever
                        // object it holds into a UserBallBean. A conversion or fragment-creation
                        // error shows an error toast and leaves the screen unchanged.
                        switchFragment(activity, BallFragment.newInstance(new Gson().fromJson(new Gson().toJson(nav.getO()), UserBallBean.class)), nav.getBack());
                        return;
                    } catch (Exception e) {
                        ToastUtils.showL(activity, "出现异常");
                        return;
                    }
                case addNum:
                    fragment = AddNumFragment.newInstance();
                    isBack = nav.getBack();
                    break;
                case switchNum:
                    fragment = ChangeNumFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                case addNumLogin:
                    fragment = AddSmallFragment.newInstance();
                    isBack = nav.getBack();
                    break;
                case verify:
                    try {
                        // An error while building or showing VerifyFragment becomes a toast
                        // instead of propagating.
                        switchFragment(activity, VerifyFragment.newInstance(nav), nav.getBack());
                        return;
                    } catch (Exception e) {
                        ToastUtils.showL(activity, "出现异常");
                        return;
                    }
                case smallList:
                    fragment = SmallFragment.newInstance();
                    isBack = false;
                    break;
                case notice:
                    fragment = NoticeFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                case changePsw:
                    fragment = ChangePswFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                case phoneBind:
                    fragment = PhoneFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                case loginResult:
                    fragment = LoginResultFragment.newInstance();
                    isBack = true;
                    break;
                case payRecord:
                    fragment = PayRecordFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
                default:
                    // Unknown codes show a notice toast and leave the current fragment in place.
                    ToastUtils.showL(activity, "功能升级中");
                    return;
            }
        } else {
            // With a URL, only webPage and H5page leave the fragment container; every other code,
            // login codes included, loads the URL in KyzhWebFragment.
            switch (nav.getType()) {
                case webPage:
                    BrowserActivity.start(activity, nav.getName(), nav.getUrl());
                    return;
                case H5page:
                    // activity is statically a FragmentActivity, so the private overload is the
                    // one called.
                    navH5Utils(activity, nav);
                    return;
                default:
                    fragment = KyzhWebFragment.newInstance(nav);
                    isBack = nav.getBack();
                    break;
            }
        }
        // Reached only through break paths, where both fragment and isBack have been assigned.
        switchFragment(activity, fragment, isBack);
    }

    /**
     * Launches an activity of the host package named in android_app, formatted className||number;
     * for example "Foo||3" targets class Foo with extra type=3. A value without "||" throws
     * ArrayIndexOutOfBoundsException and a non-numeric second part throws NumberFormatException,
     * both reaching jumpTo's caller. If no activity resolves, the configured download URL opens in
     * a viewer; otherwise the activity starts with request code 1000.
     */
    private static void navAppUtils(FragmentActivity activity, Nav nav) {
        Intent intent = new Intent();
        String[] split = nav.getAndroid_app().split("\\|\\|");
        intent.setClassName(SdkConfig.packageName, split[0]);
        intent.putExtra("type", Integer.parseInt(split[1]));
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {

            Uri uri = Uri.parse(SdkConfig.config.getAppdown());
            Intent intentH5 = new Intent("android.intent.action.VIEW", uri);
            // 检查该Intent是否有应用能够接收
            if (intentH5.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentH5);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivityForResult(intent,1000);
        }
    }

    /**
     * Public counterpart of the private overload below, with the same steps, usable from any
     * Activity. The resolve check uses an Intent with no action, data or component. When it finds
     * no activity, the Nav URL is opened with ACTION_VIEW, and a toast appears if no app can view
     * it.
     */
    public static void navH5Utils(Activity activity, Nav nav) {
        Intent intent = new Intent();
        String url = nav.getUrl();
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            Uri uri = Uri.parse(url);
            Intent intentH5 = new Intent("android.intent.action.VIEW", uri);
            // 检查该Intent是否有应用能够接收
            if (intentH5.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentH5);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivityForResult(intent,1000);
        }
    }
    /**
     * Same steps as the public overload, taking a FragmentActivity for calls from jumpTo.
     */
    private static void navH5Utils(FragmentActivity activity, Nav nav) {
        Intent intent = new Intent();
        String url = nav.getUrl();
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            Uri uri = Uri.parse(url);
            Intent intentH5 = new Intent("android.intent.action.VIEW", uri);
            // 检查该Intent是否有应用能够接收
            if (intentH5.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intentH5);
            } else {
                Toast.makeText(activity, "网址输入错误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.startActivityForResult(intent,1000);
        }
    }

    /**
     * Replaces the fragment in the container found by the name "frame_content" and commits. With
     * isBack true the transaction is recorded, so Back undoes the replacement. With false the
     * previous fragment is dropped and Back does not return to it.
     */
    private static void switchFragment(FragmentActivity activity, Fragment fragment, Boolean isBack) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(CPResourceUtil.getId("frame_content"), fragment);
        if (isBack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
