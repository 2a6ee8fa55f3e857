/*
 * Login response. Only the nested Data is used, as the result type of both LoginApi calls.
 */
package com.tellerel.sdk2.beans;

public class LoginBean {
    public static class Data {
        private String sdk_token;
        private int idcard_verify;

        public String getSdk_token() {
            return sdk_token;
        }

        /** 1 已实名 */
        public int getIdcard_verify() {
            return idcard_verify;
        }
    }
}
