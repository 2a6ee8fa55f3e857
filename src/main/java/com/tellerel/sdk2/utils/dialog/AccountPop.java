/*
 * Shows the saved account names in a drop-down list under an anchor view, as wide as the anchor.
 * Picking a name dismisses the popup and hands the matching MemberUserBean to listener.onSuccess.
 */
package com.tellerel.sdk2.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tellerel.sdk2.beans.MemberUserBean;
import com.tellerel.sdk2.listener.RequestListener;

import java.util.ArrayList;

/** 保存的账号列表，显示在输入框下面 */
public class AccountPop {
    public static void showListPop(ArrayList<MemberUserBean> list, View anchor, Context context,
                                   RequestListener<MemberUserBean> listener) {
        ArrayList<String> names = new ArrayList<>();
        for (MemberUserBean member : list) {
            names.add(member.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // The popup is focusable, so it takes touches and key events until dismissed. The anchor
        // width is read now, so the anchor should already be laid out.
        PopupWindow pop = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            pop.dismiss();
            // position indexes names, which was built from list in the same order, so it maps back
            // to the right bean.
            listener.onSuccess(list.get(position));
        });
        pop.showAsDropDown(anchor);
    }
}
