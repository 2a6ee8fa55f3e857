/*
 * Shows an account-and-password login screen. Credentials typed by the user and a saved account
 * picked from a drop-down on the username field both go through login(). login() checks the
 * agreement box and empty fields, calls LoginApi.accountLogin and records the attempt through
 * AccountUtils. The two text fields use touch listeners that hit-test their right-hand drawable:
 * one opens the saved-account list, the other toggles password masking. Navigation is done by
 * posting Gson-serialized Nav objects to the EventBus, and onViewCreated binds every view before
 * wiring handlers and applying config.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tellerel.sdk2.LoginApi;
import com.tellerel.sdk2.SdkConfig;
import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.MemberUserBean;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ImageUtils;
import com.tellerel.sdk2.utils.NavUtils;
import com.tellerel.sdk2.utils.PactUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.StyleUtil;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.account.AccountUtils;
import com.tellerel.sdk2.utils.dialog.AccountPop;
import com.tellerel.sdk2.utils.dialog.QuickDialog;
import com.tellerel.sdk2.utils.eventbus.EventBus;

import java.util.ArrayList;

/*
 *
 * 账号密码登录界面
 *
 */

public class UserLoginFragment extends BaseFragment {
    public EditText userEdit;
    public EditText pwdEdit;
    public LinearLayout appLoginLayout;
    public ImageView fastLoginImage;
    public TextView registerText;
    public TextView agreementText;
    public TextView phoneLoginText;
    public TextView loginButton;
    public CheckBox agreeCheckBox;

    /**
     * Attaches an empty Bundle as arguments, so getArguments() is non-null but holds no keys.
     */
    public static UserLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setClickListeners() {
        // A touch counts as an icon tap only when a right drawable exists, the action is ACTION_UP
        // and the x coordinate falls inside the drawable's strip at the right edge.
        userEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right drawable. It is null when
                // initViewData found no saved accounts, and then the list cannot be opened.
                Drawable drawable = userEdit.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Example: a width of 600 px, right padding of 20 and an icon 48 wide give
                        // a threshold of 532, so only touches with x above 532 hit the icon.
                        if (event.getX() > userEdit.getWidth() - userEdit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                            ArrayList<MemberUserBean> save = AccountUtils.getSave();
                            // Saved accounts are re-read at tap time; a null or empty list shows
                            // nothing.
                            if (save != null && save.size() > 0) {
                                AccountPop.showListPop(save, userEdit, getContext(), new RequestListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The listener is untyped, so the picked item is
                                        // type-checked before use and any other value is ignored.
                                        if (data instanceof MemberUserBean) {
                                            MemberUserBean member = (MemberUserBean) data;
                                            new QuickDialog.Builder()
                                                    .setContent("是否使用此账号")
                                                    .setRightText("确定")
                                                    .setSureListener(new QuickDialog.buttonClick() {
                                                        @Override
                                                        public void click(AlertDialog dialog) {
                                                            // Runs the same login() as the button, with the
                                                            // stored password passed through
                                                            // RequestUtils.aesEcbDecode to match the aesEcb call
                                                            // used when login() saves it; the agreement box
                                                            // still has to be ticked.
                                                            login(member.getName(), RequestUtils.aesEcbDecode(member.getPassword()));
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .build(getContext())
                                                    .show();
                                        }

                                    }

                                    @Override
                                    public void error(String msg) {
                                        // On a pop error the right drawable is removed, which also
                                        // stops later taps from opening the list until
                                        // initViewData runs again.
                                        userEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                });
                            }
                        }
                    }
                }
                // Returning false leaves the event to the EditText, so focus and cursor placement
                // still happen.
                return false;
            }
        });
        pwdEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = pwdEdit.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getX() > pwdEdit.getWidth() - pwdEdit.getPaddingRight() - drawable.getIntrinsicWidth()) {
                            // Compares against the shared singleton. Any other method, including
                            // the initial password mask, counts as hidden and is switched to
                            // visible with the hide icon; a visible field goes back to masked with
                            // the show icon.
                            if (pwdEdit.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                                pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                                pwdEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, CPResourceUtil.getDrawableId("kyzh_ic_hidepassword"), 0);
                            } else {
                                pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                                pwdEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, CPResourceUtil.getDrawableId("kyzh_ic_showpassword"), 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Serializes a Nav with the register target and posts the JSON on the bus.
        registerText.setOnClickListener(view -> EventBus.getInstance()
                .post(new Gson().toJson(new Nav.NavBuilder("注册", NavUtils.register).build())));
        //一键登陆
        appLoginLayout.setOnClickListener(
                view -> {
                    // Posts two events in order: the navigation JSON first, then the plain string
                    // FASTLOGIN.
                    EventBus.getInstance()
                            .post(new Gson().toJson(new Nav.NavBuilder("一键登录", NavUtils.fastLogin).build()));
                    EventBus.getInstance().post("FASTLOGIN");
                });
        //手机登陆
        phoneLoginText.setOnClickListener(
                view ->
                        EventBus.getInstance()
                                .post(new Gson().toJson(new Nav.NavBuilder("手机号登录", NavUtils.phoneLogin).build())));
        //登录
        loginButton.setOnClickListener(view -> {
            // Both values are trimmed, so a password made only of spaces counts as empty.
            login(userEdit.getText().toString().trim(), pwdEdit.getText().toString().trim());
        });
    }

    /**
     * Maps true to VISIBLE and false to GONE, so hidden entries take no layout space.
     */
    public final void setViewVisible(View v, Boolean vis) {
        if (vis) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * This is the shared entry point for the button and for a saved-account pick. Validation stops
     * at the first failure: an unticked agreement box, an empty user (its hint shown as the
     * toast), or an empty password (its hint).
     */
    public final void login(String userString, String pwdString) {
        if (!agreeCheckBox.isChecked()) {
            ToastUtils.showL(getContext(), "请先阅读用户协议与隐私政策");
            return;
        }

        if (TextUtils.isEmpty(userString)) {
            ToastUtils.showL(getActivity(), userEdit.getHint().toString());
        } else if (TextUtils.isEmpty(pwdString)) {
            ToastUtils.showL(getActivity(), pwdEdit.getHint().toString());
        } else {
            // Disabled until a callback returns, so repeated taps cannot start overlapping
            // requests; both callbacks re-enable it.
            loginButton.setEnabled(false);
            LoginApi.accountLogin(
                    userString,
                    pwdString,
                    new RequestListener<LoginBean.Data>() {
                        @Override
                        public void onSuccess(LoginBean.Data data) {
                            loginButton.setEnabled(true);
                            // The token is stored globally in SdkConfig before any navigation
                            // event is posted.
                            SdkConfig.sdkToken = data.getSdk_token();
                            // On success the pair is saved with the password run through
                            // RequestUtils.aesEcb and the flag false. The error path saves the
                            // same pair with the flag true, so failed attempts are recorded as
                            // well.
                            AccountUtils.save(userString,RequestUtils.aesEcb(pwdString), false);
                            // A flag of 1 routes to the small-account list; any other value routes
                            // to the verify page with O set to "0".
                            if (data.getIdcard_verify() == 1) {
                                EventBus.getInstance()
                                        .post(new Gson()
                                                .toJson(new Nav.NavBuilder("小号选择", NavUtils.smallList).build()));
                            } else {
                                EventBus.getInstance()
                                        .post(new Gson()
                                                .toJson(new Nav.NavBuilder("实名认证", NavUtils.verify).setO("0").build()));
                            }
                        }

                        @Override
                        public void error(String msg) {
                            // Saving happens before the toast is shown and before the button is
                            // re-enabled.
                            AccountUtils.save(userString,RequestUtils.aesEcb(pwdString), true);
                            ToastUtils.showL(getActivity(), msg);
                            loginButton.setEnabled(true);
                        }
                    });

        }
    }

    public final void applyAgreementSpan() {
        PactUtils.setSpan(getActivity(), agreementText);
    }

    /**
     * Reads SdkConfig.appInfo directly, so it has to be populated first. The down icon is shown
     * only when saved accounts exist, and its presence is what arms the username touch listener.
     */
    public final void initViewData() {
        StyleUtil.setTextStyle(loginButton);
        ImageUtils.loadImage(getActivity(), SdkConfig.appInfo.getAppicon(), fastLoginImage);
        setViewVisible(appLoginLayout, SdkConfig.appInfo.getLogin().getApp());
        setViewVisible(phoneLoginText, SdkConfig.appInfo.getLogin().getMobile());
        setViewVisible(registerText, SdkConfig.appInfo.getLogin().getUsername());
        ArrayList<MemberUserBean> save = AccountUtils.getSave();
        if (save != null && save.size() > 0) {
            userEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, CPResourceUtil.getDrawableId("kyzh_ic_down"), 0);
        } else {
            userEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is looked up by name through CPResourceUtil; attachToRoot is false, so the
        // fragment manager adds the view.
        return inflater.inflate(
                CPResourceUtil.getLayoutId("kyzh_fragment_userlogin"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Every view is bound here before any of the setup calls below dereference them.
        appLoginLayout = view.findViewById(CPResourceUtil.getId("linAppLogin"));
        fastLoginImage = view.findViewById(CPResourceUtil.getId("ivFastLogin"));
        registerText = view.findViewById(CPResourceUtil.getId("tvRegister"));

        userEdit = view.findViewById(CPResourceUtil.getId("edtUser"));
        pwdEdit = view.findViewById(CPResourceUtil.getId("edtPwd"));

        loginButton = view.findViewById(CPResourceUtil.getId("tvLogin"));
        agreementText = view.findViewById(CPResourceUtil.getId("tv10"));
        phoneLoginText = view.findViewById(CPResourceUtil.getId("tvPhoneLogin"));

        agreeCheckBox= view.findViewById(CPResourceUtil.getId("cbphone"));

        // Listeners are wired before initViewData sets the username icon; this works because the
        // touch listener reads the drawable only when touched.
        applyAgreementSpan();
        setClickListeners();
        initViewData();

    }
}
