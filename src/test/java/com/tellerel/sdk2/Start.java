/*
 * Walks the visible view tree depth-first and prints each text view's class, text and hint, after
 * the screen's class name.
 */
package com.tellerel.sdk2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start: `mvn -q test -Dtest=Start` prints the first login screen that LoginActivity shows */
public class Start extends LoginTestBase {
    @Test
    public void start() {
        // Reuses the server's own first_login value, so the output shows the default start.
        open(server.data.getAsJsonObject("config").get("first_login").getAsInt());
        System.out.println("screen: " + screen().getClass().getName());
        print(screen().getView());
    }

    private static void print(View view) {
        // A hidden group hides its whole subtree, so returning here skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons and EditTexts are TextViews too, so they print here, with any hint in
            // brackets.
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() == null ? "" : " (" + text.getHint() + ")"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
