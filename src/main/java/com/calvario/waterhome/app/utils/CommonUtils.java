/*
 * Gives presenters the stored login token before they send a request. A missing token becomes a
 * logout that sends the user back to the login screen.
 */
package com.calvario.waterhome.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvario.waterhome.mvp.ui.activity.LoginActivity;

/**
 * Helpers shared by the presenters.
 */
public class CommonUtils {

    /**
     * Private, because all helpers are static.
     */
    private CommonUtils() {
    }

    /**
     * Returns the saved login token. When none is saved, the login is cleared, the login screen
     * opens in a fresh task and "" is returned, so the caller sends no request.
     */
    public static String logoutWithTokenExpire(Context context) {
        // A missing key and a stored empty string are treated alike; both lead to the logout
        // branch.
        String token = SPUtils2.getString(context, "LOGIN_TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            // Both the token and the phone number are cleared, so the login screen starts without
            // stale values.
            SPUtils2.remove(context, "LOGIN_TOKEN");
            SPUtils2.remove(context, "PHONE_NUMBER");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets this start from a context that is not an Activity. CLEAR_TASK drops
            // the screens behind it, so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return "";
        }
        return token;
    }
}
