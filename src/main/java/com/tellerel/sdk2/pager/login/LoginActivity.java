/*
 * Hosts the login flow. onCreate sets up SPUtils and packageName, inflates the layout, joins the
 * bus and asks for init data. On success it stores the config and app info in SdkConfig and opens
 * the NavUtils.firstLogin screen; on failure it toasts the message.
 */
package com.tellerel.sdk2.pager.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.tellerel.sdk2.InitApi;
import com.tellerel.sdk2.SdkConfig;
import com.tellerel.sdk2.beans.InitBean;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.NavUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.eventbus.EventBus;

/*
 *
 * 登录入口，游戏启动它
 *
 */
public class LoginActivity extends FragmentActivity {
    /**
     * Only messages that start with "{" are parsed as a Nav; any other string posted on the shared
     * bus is ignored here.
     */
    private final EventBus.Receiver navReceiver = msg -> {
        if (msg.startsWith("{")) {
            NavUtils.jumpTo(this, new Gson().fromJson(msg, Nav.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils.init(this);
        // Must come before setContentView, because CPResourceUtil builds the R class name from
        // packageName and returns 0 while it is unset.
        SdkConfig.packageName = getPackageName();
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_login"));
        EventBus.getInstance().register(navReceiver);
        InitApi.init(new RequestListener<InitBean>() {
            @Override
            public void onSuccess(InitBean data) {
                SdkConfig.config = data.getConfig();
                SdkConfig.appInfo = data.getAppinfo();
                NavUtils.jumpTo(LoginActivity.this, new Nav.NavBuilder("登录", NavUtils.firstLogin).build());
            }

            @Override
            public void error(String msg) {
                ToastUtils.showL(LoginActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The bus is a process-wide singleton, so without this step the destroyed activity would
        // stay registered.
        EventBus.getInstance().unregister(navReceiver);
        super.onDestroy();
    }
}
