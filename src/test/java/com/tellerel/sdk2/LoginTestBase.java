/*
 * Base for the Robolectric login tests. Before each test it starts a SignInServer and points the
 * static SdkConfig fields at it. After each test it tears down the activity and stops the server.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tellerel.sdk2.pager.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.SignInServer;

/** LoginActivity started as a game starts it, against the stand-in server */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestBase {
    protected SignInServer server;
    protected ActivityController<LoginActivity> controller;
    protected LoginActivity activity;

    @Before
    public void startServer() throws Exception {
        // SdkConfig fields are static, so each test must reset them before any request goes out.
        server = new SignInServer(0);
        SdkConfig.baseUrl = server.baseUrl();
        SdkConfig.secret = server.secret;
    }

    @After
    public void stopAll() {
        // Null when a test never called open. Destroying the activity runs onDestroy, which
        // unregisters its bus receiver.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** starts LoginActivity with this config.first_login and waits for its first screen */
    protected void open(int firstLogin) {
        // Written before the activity is built, since LoginActivity asks for init data in
        // onCreate.
        server.data.getAsJsonObject("config").addProperty("first_login", firstLogin);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        // The first fragment appears only after the init reply arrives, hence the wait.
        waitFor(() -> screen() != null);
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        return (V) activity.findViewById(id);
    }

    /** runs the main looper until done, for answers that come from the server's thread */
    protected static void waitFor(BooleanSupplier done) {
        // Five-second limit. Each round sleeps 10 ms, then idles the looper so that posted
        // callbacks run.
        long end = System.currentTimeMillis() + 5000;
        // Idles once first so that work already queued runs before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
