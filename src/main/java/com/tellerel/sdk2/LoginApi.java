/*
 * Two login calls: one by account and password, one by phone with an SMS code. Both hand
 * LoginBean.Data back through the listener.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;

public class LoginApi {
    public static void accountLogin(String user, String pwd, RequestListener<LoginBean.Data> listener) {
        // Form fields follow the result class and the listener as alternating name and value
        // arguments.
        RequestUtils.post("login/account", LoginBean.Data.class, listener, "username", user, "password", pwd);
    }

    public static void phoneLogin(String phone, String code, String verifyCode, RequestListener<LoginBean.Data> listener) {
        RequestUtils.post("login/phone", LoginBean.Data.class, listener, "phone", phone, "code", code, "verify", verifyCode);
    }
}
