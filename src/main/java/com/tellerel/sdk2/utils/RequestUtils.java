package com.tellerel.sdk2.utils;

import android.util.Base64;

import com.tellerel.sdk2.SdkConfig;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequestUtils {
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
    public static String aesEcbDecode(String data) {
        String result = "";
        data = data.replace("_","+");
        byte[] decode1 = Base64.decode(data, Base64.NO_WRAP);
        String KEY = "YOUR_AES_KEY_16B";//密钥必须是16位  128bit
        SecretKeySpec key = new SecretKeySpec(KEY.getBytes(), "AES");

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] doFinal1 = cipher.doFinal(decode1);
            result = new String(doFinal1);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    public static String getHttpSing(String...strings){
        String str = "";
        for(String string:strings){
            str+=string;
        }
        return md5(str+getTime()+SdkConfig.secret);
    }

    public static String getTime() {
        return  ((int)(System.currentTimeMillis()/1000))+"";
    }
    /**
     * md5加密
     */
    public static String md5(String psw) {
        String psw1 = "";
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
            psw1 = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return psw1;
    }

}
