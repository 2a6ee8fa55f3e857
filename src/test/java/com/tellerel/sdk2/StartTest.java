/*
 * Checks what the login activity shows first and what happens when a request's signature is
 * refused. The first test edits the appinfo login flags in server.data before open(2), then checks
 * the first screen's layout: the app-login row, the phone-login link, the register link, and the
 * login button's colours. It then waits for the fast-login icon to get a drawable. The second test
 * builds LoginActivity with a wrong SdkConfig.secret and waits for the refusal toast.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tellerel.sdk2.pager.login.LoginActivity;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends LoginTestBase {
    @Test
    public void startOpensFirstLoginScreenLookingAsConfigSays() {
        // The flags are set before open(2) because the visibility checks below expect app login
        // shown and phone login hidden.
        JsonObject login = server.data.getAsJsonObject("appinfo").getAsJsonObject("login");
        login.addProperty("app", true);
        login.addProperty("mobile", false);
        open(2);
        assertTrue(screen() instanceof UserLoginFragment);
        assertEquals(View.VISIBLE, view(R.id.linAppLogin).getVisibility());
        assertEquals(View.GONE, view(R.id.tvPhoneLogin).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvRegister).getVisibility());
        TextView loginButton = view(R.id.tvLogin);
        assertEquals(Color.WHITE, loginButton.getCurrentTextColor());
        assertEquals(Color.parseColor("#1E88E5"), loginButton.getBackgroundTintList().getDefaultColor());
        ImageView icon = view(R.id.ivFastLogin);
        // The icon is filled in later, so the test polls until a drawable is set instead of
        // asserting at once.
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void requestWithWrongSignIsRefused() {
        // Requests signed with this secret no longer match, so they are refused with the
        // signature-error toast "签名错误".
        SdkConfig.secret = "not the app's secret";
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        waitFor(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is shown because the refused start gives the activity nothing to open.
        assertNull(screen());
    }
}
