/*
 * Describes one screen jump: name, type, url, android_app, a back flag and an extra object. Code
 * either builds it with NavBuilder or parses it from JSON, as LoginActivity does for bus messages.
 * toString turns it back into that JSON.
 */
package com.tellerel.sdk2.beans;

import com.google.gson.Gson;

/** 界面跳转，NavUtils.jumpTo 用 */
public class Nav {
    private String name;
    private String type;
    private String url;
    private String android_app;
    private Boolean back;
    private Object o;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getAndroid_app() {
        return android_app;
    }

    public Boolean getBack() {
        // Null-safe: an absent back reads as false and never as null.
        return back != null && back;
    }

    public Object getO() {
        return o;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class NavBuilder {
        /**
         * The builder changes this single instance, so every build call returns the same object.
         */
        private final Nav nav = new Nav();

        public NavBuilder(String name, String type) {
            nav.name = name;
            nav.type = type;
        }

        public NavBuilder setUrl(String url) {
            nav.url = url;
            return this;
        }

        public NavBuilder setO(Object o) {
            nav.o = o;
            return this;
        }

        public Nav build() {
            return nav;
        }
    }
}
