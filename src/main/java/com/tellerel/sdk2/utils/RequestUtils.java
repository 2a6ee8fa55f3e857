/*
 * Network helpers for the SDK: AES encoding of strings, MD5 request signatures and a background
 * POST whose reply is delivered on the main thread. post gathers the parameter values, signs them
 * through getHttpSign, and sends the signature with the exact time that was signed.
 */
package com.tellerel.sdk2.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellerel.sdk2.SdkConfig;
import com.tellerel.sdk2.listener.RequestListener;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequestUtils {
    /**
     * Encrypts the default-charset bytes of data, Base64-encodes them without line breaks and
     * swaps each '+' for '_'. Any failure is printed and yields an empty string.
     */
    public static String aesEcb(String data) {
        String KEY = "YOUR_AES_KEY_16B";
        SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");
        String result = "";
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] byteAES = cipher.doFinal(data.getBytes());
            result = Base64.encodeToString(byteAES,Base64.NO_WRAP);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result.replace("+","_");
    }
    /**
     * Reverses aesEcb: '_' back to '+', then Base64-decode, then decrypt. Standard Base64 never
     * emits '_', so the swap is lossless. A decrypt failure returns "", while malformed Base64
     * throws from Base64.decode before the try.
     */
    public static String aesEcbDecode(String data) {
        String result = "";
        data = data.replace("_","+");
        byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
        String KEY = "YOUR_AES_KEY_16B";//密钥必须是16位  128bit
        SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(encrypted);
            result = new String(decrypted);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins the arguments in order, appends the current seconds and SdkConfig.secret, and returns
     * the MD5 hex. Example: ("a", "b") hashes "ab" + time + secret.
     */
    public static String getHttpSign(String...strings){
        String str = "";
        for(String string:strings){
            str+=string;
        }
        return md5(str+getTime()+SdkConfig.secret);
    }

    /**
     * 签名的 POST 请求，回答 {code, msg, data}：code 为 1 时 data 交给 onSuccess，否则 msg 交给 error，都在主线程
     *
     * @param params 键, 值, 键, 值 ...
     */
    public static <T> void post(String api, Class<T> dataClass, RequestListener<T> listener, String... params) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                // Only the values are signed, unencoded and in argument order; keys are sent but
                // not signed. An odd params length makes params[i + 1] overflow, and the catch
                // reports that as a network error.
                String[] values = new String[params.length / 2];
                for (int i = 0; i < params.length; i += 2) {
                    body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
                    values[i / 2] = params[i + 1];
                }
                String time;
                String sign;
                do { // getHttpSign reads the time itself: the time sent must be the one signed
                    time = getTime();
                    sign = getHttpSign(values);
                } while (!time.equals(getTime()));
                body.append("sign=").append(sign).append("&time=").append(time);
                // setDoOutput makes HttpURLConnection send a POST. An HTTP error status makes
                // getInputStream throw, which also ends in the network-error callback.
                HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfig.baseUrl + api).openConnection();
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                JsonObject answer = JsonParser.parseReader(
                        new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
                handler.post(() -> {
                    if (answer.get("code").getAsInt() == 1) {
                        listener.onSuccess(new Gson().fromJson(answer.get("data"), dataClass));
                    } else {
                        listener.error(answer.get("msg").getAsString());
                    }
                });
            } catch (Exception e) {
                handler.post(() -> listener.error("网络错误"));
            }
        }).start();
    }

    /**
     * Unix time in whole seconds, as a decimal string.
     */
    public static String getTime() {
        return  ((int)(System.currentTimeMillis()/1000))+"";
    }
    /**
     * md5加密
     */
    public static String md5(String psw) {
        // Returns the 32-character lowercase hex MD5 of the default-charset bytes. Each byte is
        // zero-padded, so 0x0a becomes "0a" rather than "a". A failure yields an empty string.
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bs = md.digest(psw.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bs) {
                int i = b & 0xFF;
                String hexString = Integer.toHexString(i);
                if (hexString.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hexString);
            }
            result = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
