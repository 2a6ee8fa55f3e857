/*
 * Keeps the saved accounts as one JSON list through SPUtils. save rewrites the whole list on every
 * call.
 */
package com.tellerel.sdk2.utils.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellerel.sdk2.beans.MemberUserBean;
import com.tellerel.sdk2.utils.SPUtils;

import java.util.ArrayList;

/** 保存的账号，最近登录的在前 */
public class AccountUtils {
    public static ArrayList<MemberUserBean> getSave() {
        ArrayList<MemberUserBean> save = new Gson().fromJson(SPUtils.getSaveAccount(),
                new TypeToken<ArrayList<MemberUserBean>>() {}.getType());
        // A null parse result becomes an empty list, so callers never get null.
        return save == null ? new ArrayList<>() : save;
    }

    /**
     * @param password 加密后的密码
     * @param remove   true 删除此账号，false 保存到最前
     */
    public static void save(String name, String password, boolean remove) {
        ArrayList<MemberUserBean> save = getSave();
        // Walks backwards so that removals do not shift indexes still to be visited. It drops
        // every entry with this name, duplicates included.
        for (int i = save.size() - 1; i >= 0; i--) {
            if (save.get(i).getName().equals(name)) {
                save.remove(i);
            }
        }
        if (!remove) {
            // For example, with [b, a], save("a", p, false) gives [a, b]; with remove set to true
            // it gives [b].
            save.add(0, new MemberUserBean(name, password));
        }
        SPUtils.saveAccount(new Gson().toJson(save));
    }
}
