/*
 * Asks for an SMS code to be sent to a phone. The type is passed through unchanged as a form
 * field.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;

public class SmsApi {
    /**
     * @param listener onSuccess 得到服务器给的验证key
     */
    public static void sendCode(String phone, String type, RequestListener<String> listener) {
        RequestUtils.post("sms/send", String.class, listener, "phone", phone, "type", type);
    }
}
