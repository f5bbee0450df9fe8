/*
 * Starts the app's manifest launcher activity under Robolectric, against the AppServer that
 * ServerTestCase starts before the class, and saves a PNG of what it draws. The steps are: resolve
 * the launcher from the package manager, build and set up that activity, and advance the main
 * looper one second. The window's decor view is then drawn into a bitmap and written to disk.
 * Native graphics mode is what makes the drawing produce real pixels.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's command that runs the app in its host. It starts the server stand-in
 * (ServerTestCase), opens the manifest's launcher activity under Robolectric and saves a picture of
 * its screen to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends ServerTestCase {

    @Test
    public void run() throws Exception {
        // Limiting the query to the app's own package yields only this app's launcher. get(0)
        // throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Advancing simulated time lets posted work and the first responses reach the screen
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout pass that setup() triggered. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showed " + type.getName() + " against " + server.baseUrl()
                + "; picture saved to target/screen.png");
    }
}
