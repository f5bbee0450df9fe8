/*
 * Robolectric tests of MainActivity's device list against ServerTestCase's server. They cover the
 * starting account's device and banners, a tap opening the detail, pull to refresh, unbinding, and
 * the add popup's manual and scan paths. The static helpers main, waitForRows, row and grant are
 * shared with DeviceDetailTest, which reaches its screen through them. Server changes are made
 * with report calls or direct HTTP requests, then observed after a refresh.
 */
package com.calvario.waterhome;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.ui.activity.BindDeviceActivity;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.google.zxing.client.android.Intents;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceListTest extends ServerTestCase {

    /** Logs in and opens the main screen from the login's intent, with the account's one device listed. */
    static Activity main() throws Exception {
        // logIn returns the login screen; the intent it started is the one that opens
        // MainActivity.
        Intent intent = shadowOf(logIn(PHONE, PASSWORD)).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitForRows(main, 1);
        return main;
    }

    static void waitForRows(Activity main, final int n) throws Exception {
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_device);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each check advances the looper by 50 ms. It requires both the adapter count
                // (data arrived) and the child count (rows laid out) to be n.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return list.getAdapter().getItemCount() == n && list.getChildCount() == n;
            }
        });
    }

    static View row(Activity main, int i) {
        // Indexes laid-out children, not adapter positions, which holds while all rows fit on
        // screen.
        return ((RecyclerView) main.findViewById(R.id.rv_device)).getChildAt(i);
    }

    /**
     * A pull to refresh: the spinner shows, and once it settles the layout calls its listener
     * (Robolectric draws no frames, so that last step is done here).
     */
    private static void pull(SwipeRefreshLayout srl) throws Exception {
        // setRefreshing(true) shows the spinner but never calls the listener, so the private
        // mListener field is read by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    /** The user grants what the system asks for (ask: the request the activity started). */
    static void grant(Activity activity, Intent ask) {
        // Grants exactly the permissions the activity asked for, then returns them as a result
        // with one code per name.
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // All PERMISSION_GRANTED (0).
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheAccountsDevicesAndBannersAndTapOpensDetail() throws Exception {
        Activity main = main();
        // The starting account's one device, online, with three banner pages.
        assertEquals("RO-400G 厨下式", text(row(main, 0), R.id.tv_model));
        assertEquals("在线", text(row(main, 0), R.id.tv_status));
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_banner)).getAdapter().getCount());

        row(main, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the device number and the on/off status as 1 for online.
        assertEquals("WH400-0001", detail.getStringExtra("deviceNo"));
        assertEquals(1, detail.getIntExtra("OnOffStatus", -1));
    }

    @Test
    public void pullRefreshesUnbindReloadsAndNoTokenSendsNothing() throws Exception {
        Activity main = main();
        // Another phone of the user binds a device.
        HttpURLConnection bind = (HttpURLConnection) new URL(server.baseUrl() + "/user_device/bind?mac=ACCF23000009"
                + "&deviceNo=WU1000-0009&token=" + SPUtils2.getString(main, "LOGIN_TOKEN", "")).openConnection();
        // A POST made straight to the server with the screen's stored token. The list shows the
        // new device only after the pull below.
        bind.setRequestMethod("POST");
        assertEquals(200, bind.getResponseCode());
        SwipeRefreshLayout srl = (SwipeRefreshLayout) main.findViewById(R.id.srl_device);
        pull(srl);
        waitForRows(main, 2);
        assertFalse(srl.isRefreshing());
        assertEquals("UF-1000 中央式", text(row(main, 1), R.id.tv_model));

        // A long click asks for confirmation. The positive button unbinds, and the list reloads to
        // the one starting device.
        row(main, 1).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRows(main, 1);
        assertEquals("解绑成功", lastToast());
        assertEquals("RO-400G 厨下式", text(row(main, 0), R.id.tv_model));

        // With no token, a pull sends no request and still stops the spinner.
        SPUtils2.remove(main, "LOGIN_TOKEN");
        int requests = server.requestCount();
        pull(srl);
        assertFalse(srl.isRefreshing());
        assertEquals(requests, server.requestCount());

        // The user leaves (e.g. Home) while an unbind is sent: its dialog closes. (The server
        // refuses this token, so the device stays bound whatever it got.)
        SPUtils2.put(main, "LOGIN_TOKEN", "expired");
        // The server refuses this token, so the unbind changes no data; only the dialog's
        // behaviour is checked.
        row(main, 0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only up to the tap's own message: the reply can't come before the user leaves.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog); i++) {
            // Runs one task at a time, at most 50, until the progress dialog shows. This stops
            // before the server's reply is handled.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        // Pausing the screen must dismiss the progress dialog that is still showing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertFalse(progress.isShowing());
    }

    @Test
    public void addPopupBindsByHandOrScansAfterCameraPermission() throws Exception {
        Activity main = main();
        click(main, R.id.itv_add);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_manual).performClick();
        Intent manual = shadowOf(main).getNextStartedActivity();
        assertEquals(BindDeviceActivity.class.getName(), manual.getComponent().getClassName());
        assertTrue(manual.getBooleanExtra("ManualBind", false));
        // A choice closes the popup. The second opening reuses the same popup object, so its
        // content is read from it.
        assertFalse(popup.isShowing());

        click(main, R.id.itv_add);
        popup.getContentView().findViewById(R.id.tv_scan).performClick();
        // Idling lets the scan choice start the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        // The system asks for the camera first; the scanner opens once it is granted.
        Intent ask = shadowOf(main).getNextStartedActivity();
        // The camera is the first permission asked for. The scanner intent only follows once grant
        // has returned the result.
        assertEquals(Manifest.permission.CAMERA, ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        grant(main, ask);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(Intents.Scan.ACTION, scan.getAction());

        // The camera's answer comes back as an activity result and goes on to the bind screen.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "WH400-0007"));
        // A scanner result goes on to BindDeviceActivity. ManualBind is false there, unlike the
        // manual path.
        Intent bind = shadowOf(main).getNextStartedActivity();
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());
        assertFalse(bind.getBooleanExtra("ManualBind", false));
    }
}
