/*
 * Drives UserLoginFragment through its own fields and buttons. openUserLogin opens the screen and
 * ticks the agreement box cbphone, login fills the two fields and clicks tvLogin, and tapRightIcon
 * taps the icon at a field's right end. The tests cover several cases: which screen follows a good
 * login, a wrong password removing the saved account, the input checks done before sending,
 * picking a saved account from the popup, and the password eye.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.tellerel.sdk2.beans.MemberUserBean;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.login.fragment.login.UserLoginFragment;
import com.tellerel.sdk2.pager.login.fragment.small.SmallFragment;
import com.tellerel.sdk2.pager.login.fragment.verify.VerifyFragment;
import com.tellerel.sdk2.utils.NavUtils;
import com.tellerel.sdk2.utils.RequestUtils;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.account.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class UserLoginTest extends LoginTestBase {
    private void openUserLogin() {
        open(2);
        assertTrue(screen() instanceof UserLoginFragment);
        ((CheckBox) view(R.id.cbphone)).setChecked(true);
    }

    private void login(String user, String pwd) {
        ((EditText) view(R.id.edtUser)).setText(user);
        ((EditText) view(R.id.edtPwd)).setText(pwd);
        view(R.id.tvLogin).performClick();
    }

    /** a tap on the icon at the right end of the field */
    private static void tapRightIcon(EditText edit) {
        // Only an ACTION_UP is sent, at x = width - 2 and y = 2, which lands on the icon drawn at
        // index 2 of getCompoundDrawables.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, edit.getWidth() - 2, 2, 0));
    }

    @Test
    public void rightLoginSavesAccountAndOpensScreenByIdcard() {
        openUserLogin();
        // The token is cleared so that the assertNotNull below proves this login set it.
        SdkConfig.sdkToken = null;
        login("player1", "pass123");
        // As the test's name says, the screen after login is chosen by the account's idcard check,
        // so player1 and player2 end on different screens.
        waitFor(() -> screen() instanceof SmallFragment);
        assertNotNull(SdkConfig.sdkToken);
        NavUtils.jumpTo(activity, new Nav.NavBuilder("", NavUtils.userLogin).build());
        waitFor(() -> screen() instanceof UserLoginFragment);
        ((CheckBox) view(R.id.cbphone)).setChecked(true);
        login("player2", "pass456");
        waitFor(() -> screen() instanceof VerifyFragment);
        List<MemberUserBean> save = AccountUtils.getSave();
        // Both logins were saved, the newest at index 0.
        assertEquals(2, save.size());
        assertEquals("player2", save.get(0).getName());
        // The password is stored encrypted with aesEcb, so it is decoded before comparing.
        assertEquals("pass456", RequestUtils.aesEcbDecode(save.get(0).getPassword()));
    }

    @Test
    public void wrongPasswordShowsMessageAndForgetsAccount() {
        openUserLogin();
        // The account is saved beforehand so the test can see the failed login remove it.
        AccountUtils.save("player1", RequestUtils.aesEcb("pass123"), false);
        login("player1", "wrong");
        // The toast shows the refusal message "账号或密码错误" (wrong account or password).
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountUtils.getSave().isEmpty());
    }

    @Test
    public void checksBeforeSending() {
        open(2);
        // With the box unticked, the click stops at a toast asking the user to read the user
        // agreement and privacy policy first.
        login("player1", "pass123");
        assertEquals("请先阅读用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(R.id.cbphone)).setChecked(true);
        // These toasts are asserted without waitFor, so the empty-field checks run at click time,
        // before any request is sent.
        login("", "pass123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login("player1", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The button stays enabled after refused attempts, so the user can try again.
        assertTrue(view(R.id.tvLogin).isEnabled());
    }

    @Test
    public void savedAccountPickedFromPopLogsIn() {
        // The saves below come before openUserLogin, so the storage is initialised here first.
        SPUtils.init(RuntimeEnvironment.getApplication());
        AccountUtils.save("player1", RequestUtils.aesEcb("pass123"), false);
        AccountUtils.save("player2", RequestUtils.aesEcb("pass456"), false);
        openUserLogin();
        tapRightIcon(view(R.id.edtUser));
        ListView names = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 1 holds player1, the older of the two saves.
        assertEquals("player1", names.getItemAtPosition(1));
        // Picking a name brings up a dialog, and confirming it logs in with that saved account.
        names.performItemClick(null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen() instanceof SmallFragment);
    }

    @Test
    public void eyeShowsAndHidesPassword() {
        openUserLogin();
        EditText pwd = view(R.id.edtPwd);
        // The first tap shows the password and switches the icon to the hide image; the second tap
        // masks it again and switches back.
        tapRightIcon(pwd);
        assertEquals(HideReturnsTransformationMethod.getInstance(), pwd.getTransformationMethod());
        // Drawables are compared by ConstantState because each getDrawable call returns a new
        // instance.
        assertEquals(activity.getDrawable(R.drawable.kyzh_ic_hidepassword).getConstantState(),
                pwd.getCompoundDrawables()[2].getConstantState());
        tapRightIcon(pwd);
        assertEquals(PasswordTransformationMethod.getInstance(), pwd.getTransformationMethod());
        assertEquals(activity.getDrawable(R.drawable.kyzh_ic_showpassword).getConstantState(),
                pwd.getCompoundDrawables()[2].getConstantState());
    }
}
