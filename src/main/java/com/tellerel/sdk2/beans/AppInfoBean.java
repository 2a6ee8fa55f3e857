/*
 * Read-only app info from the init response, kept in SdkConfig.appInfo. The nested Login type
 * holds three flags.
 */
package com.tellerel.sdk2.beans;

public class AppInfoBean {
    private String appicon;
    private Login login;

    public String getAppicon() {
        return appicon;
    }

    public Login getLogin() {
        return login;
    }

    /** 显示的登录方式 */
    public static class Login {
        /**
         * These are boxed Booleans, so an absent flag is null rather than false, and callers must
         * check before unboxing.
         */
        private Boolean app;
        private Boolean username;
        private Boolean mobile;

        public Boolean getApp() {
            return app;
        }

        public Boolean getUsername() {
            return username;
        }

        public Boolean getMobile() {
            return mobile;
        }
    }
}
