/*
 * Immutable name and password pair. AccountUtils stores these as a JSON list, and AccountPop shows
 * them by name.
 */
package com.tellerel.sdk2.beans;

/** 保存的账号，密码已加密 */
public class MemberUserBean {
    private String name;
    private String password;

    public MemberUserBean(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
