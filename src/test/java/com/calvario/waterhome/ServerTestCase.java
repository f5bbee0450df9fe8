/*
 * Base class for the app tests. Before each test class it starts AppServer on a port the system
 * picks and publishes its base URL in the waterhome.baseUrl system property; after the class it
 * stops the server. Subclasses drive screens through the static helpers, which type, click, read
 * text and read toasts. Because responses come back on background threads, waitFor keeps draining
 * the main looper until a condition holds. logIn chains these helpers into the login flow a user
 * goes through.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in for each test class and points the app at it, as the README's runs do.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    /** The starting account of the stand-in's data file. */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the operating system choose a free port. The property is set here so it is
        // in place before any test in the class builds a screen.
        server = AppServer.start(0);
        System.setProperty("waterhome.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: requests run on Rx's io threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, 15 seconds away. Each round idles the looper before
        // checking, so a condition that queued main-thread work makes true returns without
        // sleeping. Otherwise the loop polls every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Clicks and lets the click settle (ButterKnife re-enables clicks from the main looper). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast: utilcode's ToastUtils shows its text in a view of its own. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown.
        return toast == null ? null : firstText(toast.getView());
    }

    /**
     * A depth-first walk in child order that returns the first TextView's text it finds, or null
     * when the tree holds no TextView.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Logs in through the login screen, as a user does, and returns the screen. */
    protected static Activity logIn(String phone, String password) throws Exception {
        // Returns the login screen itself, not the screen it opens, so callers read the recorded
        // start through shadowOf(login).
        final Activity login = Robolectric.buildActivity(
                com.calvario.waterhome.mvp.ui.activity.LoginActivity.class).setup().get();
        type(login, R.id.edit_loginPhone, phone);
        type(login, R.id.edit_loginPwd, password);
        click(login, R.id.btn_login);
        // The wait ends as soon as a start is recorded. Peeking leaves that start in the queue for
        // the caller to take.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        return login;
    }
}
