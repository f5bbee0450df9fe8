/*
 * Covers how the app starts and how login works. The advertising screen finishes after its delay
 * and opens login or the main screen, depending on whether a LOGIN_TOKEN is stored. A correct
 * login stores the token and phone number, sets a push alias and opens MainActivity. A wrong
 * password shows the server's message and stores nothing.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.ui.activity.AdvertisingActivity;
import com.calvario.waterhome.mvp.ui.activity.LoginActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends ServerTestCase {

    private static String startedAfterAd() {
        Activity ad = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        // Four seconds of simulated looper time cover the advertising screen's delay. After that
        // the screen must be finishing and have recorded its next start.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
        return shadowOf(ad).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensLoginWithoutTokenAndMainWithOne() {
        assertEquals(LoginActivity.class.getName(), startedAfterAd());
        // Storing a token in the preferences the screen reads switches its route to MainActivity.
        SPUtils2.put(RuntimeEnvironment.getApplication(), "LOGIN_TOKEN", "some-token");
        assertEquals(MainActivity.class.getName(), startedAfterAd());
    }

    @Test
    public void logInSavesTokenAndPhoneSetsAliasAndOpensMain() throws Exception {
        Activity login = logIn(PHONE, PASSWORD);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = SPUtils2.getString(login, "LOGIN_TOKEN", "");
        assertFalse(token.isEmpty());
        assertEquals(PHONE, SPUtils2.getString(login, "PHONE_NUMBER", ""));
        // Idling lets the alias call, which runs after login completes, reach the push library.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushInterface.getLastAlias().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndSavesNothing() throws Exception {
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_loginPhone, PHONE);
        type(login, R.id.edit_loginPwd, "wrong");
        click(login, R.id.btn_login);
        // The failed response arrives on a background thread, so the test polls for its toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误".equals(lastToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
        // The empty default coming back means no token was saved.
        assertEquals("", SPUtils2.getString(login, "LOGIN_TOKEN", ""));
    }
}
