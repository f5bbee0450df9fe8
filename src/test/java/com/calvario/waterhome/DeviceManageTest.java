/*
 * Drives the device list and device detail screens under Robolectric against the inherited test
 * server. It checks what these screens show, what they send and where they go. Each test logs in,
 * then calls openList, which waits until every row shows its picture. It then calls openDetail,
 * which taps a row by model name and builds the detail activity from the intent that tap recorded.
 * The private call helper talks plain HTTP to the same server, using the token the login saved
 * under LOGIN_TOKEN. It binds and unbinds devices behind the app's back and reads the server's
 * state after the app acts.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageActivity;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageDetailActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceManageTest extends ServerTestCase {

    /** The stand-in's answer to a plain HTTP call, for setting up and checking its state. */
    private static String call(String method, String path, String form) throws Exception {
        // The path is appended to the server's base URL, and the method string goes straight to
        // setRequestMethod, so both GET and POST are used below.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // A null form sends no body. Otherwise output must be enabled before getOutputStream, and
        // the form goes out as UTF-8 bytes, e.g. token=...&mac=...&deviceNo=.... Values are joined
        // as given, so they must hold no & or =.
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the input stream performs the request, and an error status makes getInputStream
        // throw IOException. The \A delimiter makes Scanner return the whole body as one token,
        // and an empty body makes next throw NoSuchElementException.
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Logs in and takes the started MainActivity off the started-activity list. */
    private static void logInToMain() throws Exception {
        // Taking the intent the login started keeps it from being returned by a later
        // getNextStartedActivity in the same test.
        shadowOf(logIn(PHONE, PASSWORD)).getNextStartedActivity();
    }

    /**
     * Falls back to the empty string when no login has saved a token.
     */
    private static String token() {
        return SPUtils2.getString(RuntimeEnvironment.getApplication(), "LOGIN_TOKEN", "");
    }

    /** A second device of the account, so that unbinding leaves the starting one to other tests. */
    private static void bindSpare(String mac, String deviceNo) throws Exception {
        // The device is bound through the HTTP API, not the UI, so the server already holds it
        // when openList loads the rows.
        call("POST", "/user_device/bind", "token=" + token() + "&mac=" + mac + "&deviceNo=" + deviceNo);
    }

    private static ActivityController<DeviceManageActivity> openList() throws Exception {
        // setup takes the activity through create, start, resume and visible in one call.
        final ActivityController<DeviceManageActivity> list =
                Robolectric.buildActivity(DeviceManageActivity.class).setup();
        // The condition is met only when the list has rows and every laid-out row shows its
        // picture. The first row without a picture returns false, and an empty list never
        // satisfies it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = rows(list.get());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    if (!shown(rv.getChildAt(i).findViewById(R.id.iv_device))) {
                        return false;
                    }
                }
                return rv.getChildCount() > 0;
            }
        });
        return list;
    }

    /** Whether the picture came from the stand-in (it loads on Glide's threads, counted by the stand-in). */
    private static boolean shown(View image) {
        // Only a BitmapDrawable counts as loaded; a null drawable or any other drawable type
        // counts as not shown.
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable;
    }

    private static RecyclerView rows(Activity list) {
        return (RecyclerView) list.findViewById(R.id.rv_device);
    }

    /** Taps the list row of the device with that model name and opens the detail the tap asks for. */
    private static Activity openDetail(Activity list, String model) throws Exception {
        // Clicks every laid-out row whose tv_model text equals the model. With no match nothing is
        // clicked, the next started intent is null, and the getComponent call below throws
        // NullPointerException.
        RecyclerView rv = rows(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (model.equals(text(rv.getChildAt(i), R.id.tv_model))) {
                rv.getChildAt(i).performClick();
            }
        }
        // Robolectric records the started intent instead of launching it, so the detail is built
        // by hand from that intent, extras included, and then waited on until its own picture
        // loads.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceManageDetailActivity.class.getName(), intent.getComponent().getClassName());
        final Activity detail = Robolectric.buildActivity(DeviceManageDetailActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(detail.findViewById(R.id.iv_device));
            }
        });
        return detail;
    }

    @Test
    public void listShowsBoundDevicesTapOpensDetailWithBarcodeBackCloses() throws Exception {
        logInToMain();
        Activity list = openList().get();
        assertEquals("设备管理", text(list.getWindow().getDecorView(), R.id.tv_title));
        // The account starts with one bound device, so the list has exactly one row.
        assertEquals(1, rows(list).getChildCount());
        assertEquals("RO-400G 厨下式", text(rows(list).getChildAt(0), R.id.tv_model));

        Activity detail = openDetail(list, "RO-400G 厨下式");
        // The tapped row's DeviceEntity travels as the parcelable extra named device, and its
        // deviceNo is what the barcode must encode.
        DeviceEntity device = detail.getIntent().getParcelableExtra("device");
        assertEquals("WH400-0001", device.getDeviceNo());
        assertEquals("清泉RO-400G 厨下式", text(detail.getWindow().getDecorView(), R.id.tv_brand));
        assertEquals("4000000400", text(detail.getWindow().getDecorView(), R.id.tv_tel));
        assertEquals("ACCF23000001", text(detail.getWindow().getDecorView(), R.id.tv_mac));
        // The barcode is 900 by 300 pixels. It is copied row by row with stride 900 into a
        // 270000-entry array and decoded with ZXing, so its content is checked, not just that an
        // image exists.
        Bitmap code = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals(900, code.getWidth());
        assertEquals(300, code.getHeight());
        int[] pixels = new int[900 * 300];
        code.getPixels(pixels, 0, 900, 0, 0, 900, 300);
        assertEquals("WH400-0001", new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(900, 300, pixels)))).getText());

        // Back on the detail finishes only the detail; the list is then finished by its own back
        // control.
        click(detail, R.id.itv_back);
        assertTrue(detail.isFinishing());
        click(list, R.id.itv_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void saveSendsAliasAndListShowsItOnReturn() throws Exception {
        logInToMain();
        final ActivityController<DeviceManageActivity> list = openList();
        final Activity detail = openDetail(list.get(), "RO-400G 厨下式");
        // Pausing and stopping the list mirrors it sitting under the detail screen, so
        // restart().resume() below replays the return to it, when the new alias must appear.
        list.pause().stop();
        type(detail, R.id.et_alias, "厨房");
        // itv_function is the save control here. The wait is for the success toast, and the detail
        // screen must stay open after saving.
        click(detail, R.id.itv_function);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "更新备注成功".equals(lastToast());
            }
        });
        assertFalse(detail.isFinishing());
        // The server's own list, fetched directly, must hold the alias as a JSON field, so the
        // alias was really sent.
        assertTrue(call("GET", "/user_device/list?token=" + token(), null).contains("\"alias\":\"厨房\""));

        list.restart().resume();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row name joins a fixed prefix and the alias with a hyphen, e.g. the alias 厨房
                // gives 净水器-厨房.
                return "净水器-厨房".equals(text(rows(list.get()).getChildAt(0), R.id.tv_name));
            }
        });
    }

    @Test
    public void unbindAsksFirstNoSendsNothingYesUnbindsAndOpensMain() throws Exception {
        logInToMain();
        bindSpare("ACCF23000101", "WH600-0101");
        // The spare device is the row with model RO-600G 台式, so unbinding it leaves WH400-0001
        // bound.
        final Activity detail = openDetail(openList().get(), "RO-600G 台式");

        // Request count before any click; the cancel path below must leave it unchanged.
        int requests = server.requestCount();
        click(detail, R.id.btn_unbind);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button must close the question without a request or any navigation.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(requests, server.requestCount());
        assertNull(shadowOf(detail).getNextStartedActivity());

        click(detail, R.id.btn_unbind);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent in place, so the assertion below can still
        // take it and check it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("解绑成功", lastToast());
        // The confirmed path sends exactly one request, the unbind.
        assertEquals(requests + 1, server.requestCount());
        String bound = call("GET", "/user_device/list?token=" + token(), null);
        assertFalse(bound.contains("WH600-0101"));
        assertTrue(bound.contains("WH400-0001"));
    }

    @Test
    public void refusedSaveOrUnbindShowsServerMessageAndStays() throws Exception {
        logInToMain();
        bindSpare("ACCF23000102", "WH600-0102");
        final Activity detail = openDetail(openList().get(), "RO-600G 台式");
        // The device is unbound directly on the server after the detail opened, so both the save
        // and the unbind from the still-open screen are refused, and the toast must carry the
        // server's message.
        call("POST", "/user_device/unbind", "token=" + token() + "&deviceNo=WH600-0102");

        click(detail, R.id.itv_function);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "设备不存在或未绑定".equals(lastToast());
            }
        });
        // Clearing toasts makes the second wait need a new toast instead of matching the one the
        // save left.
        ShadowToast.reset();
        click(detail, R.id.btn_unbind);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "设备不存在或未绑定".equals(lastToast());
            }
        });
        // A refused unbind starts nothing, keeps the screen open and leaves the latest dialog no
        // longer showing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
