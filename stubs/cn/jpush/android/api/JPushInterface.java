package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the push service's client entry point (a plain stand-in, not a rebuild of the
 * service): setAlias records the alias and answers the callback with success on the main thread.
 */
public class JPushInterface {

    private static volatile String lastAlias;

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        // Always answers code 0, null tags; real JPush sends the alias to its servers.
        lastAlias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }

    /**
     * The alias last given to setAlias, or null; lets tests see what the app registered.
     */
    public static String getLastAlias() {
        return lastAlias;
    }

}
