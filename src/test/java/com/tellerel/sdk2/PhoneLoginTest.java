/*
 * Drives the phone login screen: requesting a code, the count-down on its button, login with the
 * right or wrong code, the checks run before sending, and the link to account login. Every test
 * starts from first_login 1.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tellerel.sdk2.pager.login.fragment.login.PhoneLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.verify.VerifyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PhoneLoginTest extends LoginTestBase {
    private static final String PHONE = "13800000001";
    private TextView codeButton;

    @Before
    public void openPhoneLogin() {
        open(1);
        assertTrue(screen() instanceof PhoneLoginFragment);
        // Kept in a field because several tests check its text and enabled state.
        codeButton = view(R.id.tvCode);
    }

    /**
     * Fills in the phone, taps the code button, and waits for the success toast that follows the
     * reply.
     */
    private void requestCode() {
        ((EditText) view(R.id.edtPhone)).setText(PHONE);
        codeButton.performClick();
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void login(String code) {
        ((CheckBox) view(R.id.cbphone)).setChecked(true);
        ((EditText) view(R.id.edtCode)).setText(code);
        view(R.id.tvLogin).performClick();
    }

    @Test
    public void codeCountsDownAndLogsIn() {
        // Cleared so that the later non-null check proves this login set the token.
        SdkConfig.sdkToken = null;
        requestCode();
        assertFalse(codeButton.isEnabled());
        // The first tick shows the full 60 seconds, and the button stays disabled during the
        // count.
        assertEquals("60秒", codeButton.getText().toString());
        login(server.codeOf(PHONE));
        // A successful phone login here leads to the verify screen and stores an sdk token.
        waitFor(() -> screen() instanceof VerifyFragment);
        assertNotNull(SdkConfig.sdkToken);
        // Advances the looper clock a full minute so the timer finishes and restores both the text
        // and the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void checksBeforeSending() {
        view(R.id.tvLogin).performClick();
        assertEquals("请先阅读用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        codeButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.edtPhone)).setText(PHONE);
        login("123456");
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // codeOf stays null, so the earlier checks kept any code request from being sent.
        assertNull(server.codeOf(PHONE));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        requestCode();
        // Prefixing "x" makes a code that cannot match, whatever the server sent.
        login("x" + server.codeOf(PHONE));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the user on the phone screen.
        assertTrue(screen() instanceof PhoneLoginFragment);
    }

    @Test
    public void userLoginLinkMoves() {
        view(R.id.tvUserLogin).performClick();
        waitFor(() -> screen() instanceof UserLoginFragment);
    }
}
