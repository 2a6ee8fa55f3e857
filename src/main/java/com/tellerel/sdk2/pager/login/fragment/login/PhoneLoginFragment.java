/*
 * Shows a phone-number login screen: the user asks for an SMS code, then logs in with the phone,
 * the typed code and the value returned by that send request. onViewCreated binds every view, then
 * applies config-driven visibility, the agreement text and the click handlers, in that order. The
 * verifyCode field is the state that links the send request to the login request. Every
 * navigation, including the branch chosen after login by the identity-verification flag, is done
 * by posting a Gson-serialized Nav to the EventBus.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.tellerel.sdk2.SmsApi;
import com.tellerel.sdk2.base.BaseFragment;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.ImageUtils;
import com.tellerel.sdk2.utils.MyCountDownTimer;
import com.tellerel.sdk2.utils.NavUtils;
import com.tellerel.sdk2.utils.PactUtils;
import com.tellerel.sdk2.utils.StyleUtil;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.eventbus.EventBus;

public class PhoneLoginFragment extends BaseFragment {
    public LinearLayout appLoginLayout;
    public ImageView fastLoginImage;
    public TextView registerText;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView codeButton;
    public TextView loginButton;
    public TextView agreementText;
    public TextView userLoginText;
    public CheckBox agreeCheckBox;
    /**
     * Holds the value delivered by the last successful SMS send. It stays empty until then, and
     * login refuses to run while it is empty. A later failed send or a finished login does not
     * clear it.
     */
    public String verifyCode = "";

    /**
     * Attaches an empty Bundle as arguments, so getArguments() is non-null but carries no keys.
     */
    public static PhoneLoginFragment newInstance() {
        Bundle bundle = new Bundle();
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public final void setClickListeners() {
        // Each navigation handler builds a Nav from a title and a NavUtils target, serializes it
        // to JSON and posts that string on the bus for whatever subscribes there.
        registerText.setOnClickListener(view -> EventBus.getInstance()
                .post(new Gson().toJson(new Nav.NavBuilder("注册", NavUtils.register).build())));
        //登陆
        loginButton.setOnClickListener(view -> {
            // The agreement check comes first, so no field is validated until the box is ticked.
            if (!agreeCheckBox.isChecked()){
                ToastUtils.showL(getContext(),"请先阅读用户协议与隐私政策");
                return;
            }
            String phone = phoneEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();

            // Checks stop at the first failure: an empty phone or an empty code shows that field's
            // hint as the toast; with both filled but no code ever fetched, it asks the user to
            // get one.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showL(getActivity(), phoneEdit.getHint().toString());
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.showL(getActivity(), codeEdit.getHint().toString());
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showL(getActivity(), "请获取验证码");
            } else {
                // Disabled until a callback returns, so repeated taps cannot start overlapping
                // login requests; both callbacks re-enable it.
                loginButton.setEnabled(false);
                LoginApi.phoneLogin(
                        phone,
                        code,
                        verifyCode,
                        new RequestListener<LoginBean.Data>() {
                            @Override
                            public void onSuccess(LoginBean.Data data) {
                                loginButton.setEnabled(true);
                                // The token is stored globally in SdkConfig before any navigation
                                // event is posted.
                                SdkConfig.sdkToken = data.getSdk_token();
                                // A flag of 1 routes to the small-account list; any other value,
                                // for example 0, routes to the verify page with O set to "0".
                                if (data.getIdcard_verify()==1){
                                    EventBus.getInstance().post(new Gson()
                                            .toJson(new Nav.NavBuilder("小号选择", NavUtils.smallList).build()));
                                }else {
                                    EventBus.getInstance()
                                            .post(new Gson()
                                                    .toJson(new Nav.NavBuilder("实名认证", NavUtils.verify).setO("0").build()));
                                }
                            }

                            @Override
                            public void error(String msg) {
                                ToastUtils.showL(getActivity(),msg);
                                loginButton.setEnabled(true);
                            }
                        });
            }
        });
        //获取验证码
        codeButton.setOnClickListener(view -> {
            // Only the phone is needed to request a code; if it is empty, the phone hint is shown
            // and no request is sent.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showL(getActivity(), phoneEdit.getHint().toString());
            } else {
                // Disabled while the send is in flight and re-enabled in both callbacks.
                codeButton.setEnabled(false);
                SmsApi.sendCode(
                        phone,
                        "3",
                        new RequestListener<String>() {
                            @Override
                            public void onSuccess(String verifyCode) {
                                codeButton.setEnabled(true);
                                // The timer is given codeButton with a 60000 ms total and 1000 ms
                                // ticks, and starts only after a successful send.
                                new MyCountDownTimer(getActivity(), codeButton, 60000L, 1000L).start();
                                // Qualified with the outer class because the callback parameter of
                                // the same name shadows the field.
                                PhoneLoginFragment.this.verifyCode = verifyCode;
                                ToastUtils.showL(getActivity(), "获取验证码成功");
                            }

                            @Override
                            public void error(String msg) {
                                codeButton.setEnabled(true);
                                ToastUtils.showL(getActivity(), msg);
                            }
                        });
            }
        });
        //一键登陆
        appLoginLayout.setOnClickListener(
                view ->
                        EventBus.getInstance()
                                .post(new Gson().toJson(new Nav.NavBuilder("一键登录", NavUtils.fastLogin).build())));
        //用户登陆
        userLoginText.setOnClickListener(
                view ->
                        EventBus.getInstance()
                                .post(new Gson().toJson(new Nav.NavBuilder("用户登录", NavUtils.userLogin).build())));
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


    public final void applyAgreementSpan() {
        PactUtils.setSpan(getActivity(), agreementText);
    }

    /**
     * Reads SdkConfig.appInfo directly, so it has to be populated before the view is created.
     * registerText follows the username flag, the same flag as userLoginText.
     */
    public final void initViewData() {
        StyleUtil.setTextStyle(loginButton);
        StyleUtil.setTextStyle(codeButton);
        ImageUtils.loadImage(getActivity(), SdkConfig.appInfo.getAppicon(), fastLoginImage);
        setViewVisible(appLoginLayout, SdkConfig.appInfo.getLogin().getApp());
        setViewVisible(userLoginText,  SdkConfig.appInfo.getLogin().getUsername());
        setViewVisible(registerText,  SdkConfig.appInfo.getLogin().getUsername());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is looked up by name through CPResourceUtil; attachToRoot is false, so the
        // fragment manager adds the view.
        return inflater.inflate(
                CPResourceUtil.getLayoutId("kyzh_fragment_phonelogin"), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are bound before the three setup calls below, because each of them
        // dereferences these fields.
        appLoginLayout =
                view.findViewById(CPResourceUtil.getId("linAppLogin"));
        fastLoginImage = view.findViewById(CPResourceUtil.getId("ivFastLogin"));
        registerText = view.findViewById(CPResourceUtil.getId("tvRegister"));

        phoneEdit = view.findViewById(CPResourceUtil.getId("edtPhone"));
        codeEdit = view.findViewById(CPResourceUtil.getId("edtCode"));
        codeButton = view.findViewById(CPResourceUtil.getId("tvCode"));

        loginButton = view.findViewById(CPResourceUtil.getId("tvLogin"));

        agreementText = view.findViewById(CPResourceUtil.getId("tv10"));
        userLoginText = view.findViewById(CPResourceUtil.getId("tvUserLogin"));
        agreeCheckBox = view.findViewById(CPResourceUtil.getId("cbphone"));
        initViewData();
        applyAgreementSpan();
        setClickListeners();
    }
}
