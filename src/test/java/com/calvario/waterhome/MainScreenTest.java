/*
 * Tests the logged-in main screen against the test server. It covers the side menu loaded from the
 * server and what each row opens, the menu toggle on the message tab, and switching between the
 * device, mall and message tabs. It also covers the location upload after the permission is
 * granted and the web page screen opened from the menu. logInOnce, openMain, clickIn and tab are
 * package-visible helpers that MessagesTest reuses. The login goes through the server once per
 * server instance, tracked in static fields. The token and phone are written back to preferences
 * before every screen opens.
 */
package com.calvario.waterhome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageActivity;
import com.calvario.waterhome.mvp.ui.activity.FeedbackActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.calvario.waterhome.mvp.ui.activity.SettingActivity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.MenuAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import standin.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ServerTestCase {
    /**
     * Compared by reference, so any different server instance makes logInOnce log in again.
     */
    private static AppServer loggedInAt;
    /**
     * Package-visible so MessagesTest can put it back after storing a different token.
     */
    static String token;

    /** Logs in once per stand-in, then saves that login as the app does. */
    static void logInOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (loggedInAt != server) {
            logIn(PHONE, PASSWORD);
            token = SPUtils2.getString(app, "LOGIN_TOKEN", "");
            loggedInAt = server;
        }
        // Written on every call, not only after a fresh login, so a test that overwrote
        // LOGIN_TOKEN with another value does not carry it into the next test.
        SPUtils2.put(app, "LOGIN_TOKEN", token);
        SPUtils2.put(app, "PHONE_NUMBER", PHONE);
    }

    /** The main screen, logged in. */
    static MainActivity openMain() throws Exception {
        logInOnce();
        // The activity is taken through create to visible; the permission request it makes on
        // start is recorded like a started activity and consumed below so tapMenu sees only the
        // menu's intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the location permission's request
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    /** Clicks a view of a tab and lets the click settle. */
    static void clickIn(Fragment fragment, int id) {
        // The view is looked up inside the fragment's own view, and idling the main looper runs
        // the work the click posted before the caller checks the drawer.
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment tab(MainActivity main, String tag) {
        // Returns null for a tag no fragment was added under.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static boolean menuOpen(MainActivity main) {
        // Only the drawer on the START side counts.
        return ((DrawerLayout) main.findViewById(R.id.dl_main)).isDrawerOpen(GravityCompat.START);
    }

    private static RecyclerView loadedMenu(MainActivity main) throws Exception {
        final RecyclerView rv = main.findViewById(R.id.rv_menu);
        // The server's menu has five entries. Requiring both the adapter count and the laid-out
        // child count to be 5 ensures rows 0 to 4 exist as views before tapMenu calls
        // findViewByPosition.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5 && rv.getChildCount() == 5;
            }
        });
        return rv;
    }

    /** Taps the menu row and returns what it started, or null. */
    private static Intent tapMenu(MainActivity main, RecyclerView rv, int position) {
        // findViewByPosition returns null for a row that is not laid out, and this line then
        // throws NullPointerException.
        rv.getLayoutManager().findViewByPosition(position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuFromServerOpensScreensByKeyAndWebPages() throws Exception {
        MainActivity main = openMain();
        RecyclerView rv = loadedMenu(main);
        assertEquals("设备管理", text(rv.getChildAt(0), R.id.tv_menu));
        // Rows 0 to 2 open these screens in this order; row 3 is a web page whose url and title
        // travel as extras.
        Class<?>[] screens = {DeviceManageActivity.class, SettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), tapMenu(main, rv, i).getComponent().getClassName());
        }
        Intent web = tapMenu(main, rv, 3);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.waterhome.example/knowledge", web.getStringExtra("url"));
        assertEquals("净水知识", web.getStringExtra("title"));
    }

    @Test
    public void unknownKeyOrTypeOpensNothing() throws Exception {
        MainActivity main = openMain();
        RecyclerView rv = loadedMenu(main);
        MenuAdapter adapter = (MenuAdapter) rv.getAdapter();
        Gson gson = new Gson();
        // Two entries are appended at positions 5 and 6: menuType 1 with a URL, and menuType 3
        // with the key setting. Neither row may start anything, and idling lays them out before
        // the taps.
        adapter.addData(Arrays.asList(
                gson.fromJson("{\"menuType\":1,\"menuTitle\":\"x\",\"url\":\"https://www.waterhome.example/\"}", MenuEntity.class),
                gson.fromJson("{\"menuType\":3,\"menuTitle\":\"y\",\"url\":\"setting\"}", MenuEntity.class)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tapMenu(main, rv, 5));
        assertNull(tapMenu(main, rv, 6));
    }

    @Test
    public void toggleFromMessageTabOpensAndClosesMenu() throws Exception {
        MainActivity main = openMain();
        // The message tab is selected first, so its fragment and its toggle view exist.
        click(main, R.id.rb_message);
        assertFalse(menuOpen(main));
        clickIn(tab(main, "message"), R.id.itv_toggle);
        assertTrue(menuOpen(main));
        clickIn(tab(main, "message"), R.id.itv_toggle);
        assertFalse(menuOpen(main));
    }

    @Test
    public void tabsShowDevicesMallAndMessages() throws Exception {
        MainActivity main = openMain();
        String[] tags = {"device", "mall", "message"};
        int[] buttons = {R.id.rb_device, R.id.rb_mall, R.id.rb_message};
        // After each tab button exactly one fragment is visible, the one at the same index; the
        // tag is passed as the assertion message.
        for (int shown = 0; shown < tags.length; shown++) {
            click(main, buttons[shown]);
            for (int i = 0; i < tags.length; i++) {
                assertEquals(tags[i], i == shown, tab(main, tags[i]).isVisible());
            }
        }
    }

    private static LocationManager locationManager() {
        // The GPS provider is enabled on the shadow, so simulated fixes are delivered from an
        // enabled provider.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return lm;
    }

    private static Location fix(double longitude, double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private static void waitForUpload(final String coordinates) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server's location record for the phone is matched as a JSON fragment such as
                // "longitude":113.25,"latitude":23.125.
                return server.locations(PHONE).contains(coordinates);
            }
        });
    }

    @Test
    public void locationIsUploadedOnceThePermissionIsGranted() throws Exception {
        // The fix is simulated before the main screen opens, so it already exists when the
        // permission is granted.
        shadowOf(locationManager()).simulateLocation(fix(113.25, 23.125));
        String before = server.locations(PHONE);
        MainActivity main = openMain();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Opening the screen without the permission must only request ACCESS_FINE_LOCATION and
        // upload nothing, so the server's record equals the snapshot.
        assertEquals(before, server.locations(PHONE));

        // Granting on the shadow application and then calling onRequestPermissionsResult with
        // request code 200 replays the user accepting the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForUpload("\"longitude\":113.25,\"latitude\":23.125");
    }

    @Test
    public void webPageFromTheMenuLoadsUrlShowsTitleAndBackCloses() throws Exception {
        MainActivity main = openMain();
        // Row 4 is the after-sales page, and its activity is built by hand from the intent the tap
        // recorded.
        Intent intent = tapMenu(main, loadedMenu(main), 4);
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("售后服务", text(web.findViewById(android.R.id.content), R.id.tv_title));
        // The shadow WebView keeps the last URL passed to loadUrl, so this checks that the url
        // extra reached the page.
        assertEquals("https://www.waterhome.example/service",
                shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
        click(web, R.id.itv_back);
        assertTrue(web.isFinishing());
    }
}
