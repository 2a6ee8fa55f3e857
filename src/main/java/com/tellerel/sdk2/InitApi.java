/*
 * Asks for the startup data in one call. The listener gets an InitBean that holds both the config
 * and the app info.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.InitBean;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;

public class InitApi {
    /** 获取配置和应用信息 */
    public static void init(RequestListener<InitBean> listener) {
        RequestUtils.post("init", InitBean.class, listener);
    }
}
