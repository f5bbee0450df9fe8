/*
 * Tests the register screen and its reset-password mode, both opened from links on the login
 * screen. It covers asking for a code, registering and being logged in, resetting a password, and
 * the phone checks made before any request. getCode replaces RxJava's io scheduler with a
 * TestScheduler, so the code request cannot run until the test has checked the button right after
 * the click. It then restores the default schedulers and waits for the countdown. Verification
 * codes are read from the test server's record of the last code sent to a phone.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.ui.activity.LoginActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.calvario.waterhome.mvp.ui.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends ServerTestCase {

    /** Opens the register screen from the login screen's link, as a user does. */
    private static Activity openFromLogin(int link) {
        // The login screen is built only to click the link. The intent it records builds
        // RegisterActivity, and the link chosen decides which mode the screen opens in.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, link);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        // Searches the whole window, unlike the inherited text(View, int) it calls.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Asks for a code; io work is held until the checks that the countdown has not started. */
    private static void getCode(final Activity screen, final String phone) throws Exception {
        TestScheduler io = new TestScheduler();
        // From here on, Schedulers.io() hands out the TestScheduler, whose actions run only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(held(io));
        try {
            type(screen, R.id.edit_registerPhone, phone);
            click(screen, R.id.tv_getCode);
            // Before the io work runs, the button must still be enabled with its original label.
            assertTrue(screen.findViewById(R.id.tv_getCode).isEnabled());
            assertEquals("获取验证码", text(screen, R.id.tv_getCode));
            io.triggerActions();
        } finally {
            // reset in finally restores every RxJava hook even when an assertion fails, so later
            // tests run on real schedulers.
            RxJavaPlugins.reset();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.findViewById(R.id.tv_getCode).isEnabled();
            }
        });
        // The countdown starts at 60 seconds, and the server must hold a code for the phone.
        assertEquals("60秒后重新获取", text(screen, R.id.tv_getCode));
        assertNotNull(server.lastCode(phone));
    }

    private static Function<Scheduler, Scheduler> held(final Scheduler io) {
        return new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                // Ignores the default scheduler it receives and always returns the held one.
                return io;
            }
        };
    }

    private static Callable<Boolean> toastIs(final String message) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return message.equals(lastToast());
            }
        };
    }

    @Test
    public void registerLogsInSavesSessionAndOpensMain() throws Exception {
        final String phone = "13900000001";
        // Push alias before registering, so the assertions below show registration set a new one.
        String aliasBefore = JPushInterface.getLastAlias();
        final Activity screen = openFromLogin(R.id.tv_register);
        assertEquals("注册", text(screen, R.id.tv_title));
        getCode(screen, phone);
        // The code is read from the server, so it always matches the one it issued.
        type(screen, R.id.edit_registerCode, server.lastCode(phone));
        type(screen, R.id.edit_registerPwd, "abc123");
        click(screen, R.id.btn_register);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes and the session keys LOGIN_TOKEN and PHONE_NUMBER are saved.
        assertTrue(screen.isFinishing());
        assertFalse(SPUtils2.getString(screen, "LOGIN_TOKEN", "").isEmpty());
        assertEquals(phone, SPUtils2.getString(screen, "PHONE_NUMBER", ""));
        assertNotNull(JPushInterface.getLastAlias());
        assertNotEquals(aliasBefore, JPushInterface.getLastAlias());
    }

    @Test
    public void resetChangesPasswordAndOnlyTheNewOneLogsIn() throws Exception {
        final Activity screen = openFromLogin(R.id.tv_forgetPwd);
        assertEquals("找回密码", text(screen, R.id.tv_title));
        // In reset mode the same views carry different labels.
        assertEquals("修改密码", text(screen, R.id.btn_register));
        getCode(screen, PHONE);
        type(screen, R.id.edit_registerCode, server.lastCode(PHONE));
        type(screen, R.id.edit_registerPwd, "new-pwd");
        click(screen, R.id.btn_register);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("修改密码成功", lastToast());

        // The old password must be refused with the server's message and open nothing, while logIn
        // with the new one reaches the main screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_loginPhone, PHONE);
        type(login, R.id.edit_loginPwd, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(toastIs("密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(logIn(PHONE, "new-pwd"))
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() {
        // Taken before the screen opens, so a request from either button would change it.
        int requests = server.requestCount();
        Activity screen = openFromLogin(R.id.tv_register);
        type(screen, R.id.edit_registerCode, "123456");
        type(screen, R.id.edit_registerPwd, PASSWORD);
        // Both buttons run the same phone checks: an empty phone gives one message and the 5-digit
        // 12345 gives another.
        for (int button : new int[]{R.id.tv_getCode, R.id.btn_register}) {
            type(screen, R.id.edit_registerPhone, "");
            click(screen, button);
            assertEquals("请输入手机号", lastToast());
            type(screen, R.id.edit_registerPhone, "12345");
            click(screen, button);
            assertEquals("请输入正确的手机号", lastToast());
        }
        // No countdown started, so the code button stays enabled.
        assertTrue(screen.findViewById(R.id.tv_getCode).isEnabled());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void wrongCodeShowsServerMessageAndKeepsScreen() throws Exception {
        Activity screen = openFromLogin(R.id.tv_register);
        type(screen, R.id.edit_registerPhone, "13900000002");
        // No code was requested for this phone, so 000000 is refused by the server and no token is
        // saved.
        type(screen, R.id.edit_registerCode, "000000");
        type(screen, R.id.edit_registerPwd, PASSWORD);
        click(screen, R.id.btn_register);
        waitFor(toastIs("验证码错误"));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", SPUtils2.getString(screen, "LOGIN_TOKEN", ""));
    }

    @Test
    public void passwordEyeShowsAndHidesPassword() {
        Activity screen = openFromLogin(R.id.tv_register);
        EditText pwd = screen.findViewById(R.id.edit_registerPwd);
        // The field starts masked, and each tap on ll_checkPassword switches between masked and
        // plain text.
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen, R.id.ll_checkPassword);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen, R.id.ll_checkPassword);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
