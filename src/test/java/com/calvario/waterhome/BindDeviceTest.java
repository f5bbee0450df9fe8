/*
 * Drives the device-binding screens under Robolectric with ServerTestCase helpers and a Wi-Fi
 * module that a shell script starts before the whole class and stops after it. Helpers open the
 * series and model pickers, fake a Wi-Fi connection, open the network screen once its bind button
 * exists, and poll for the outcome toast. Each test walks one path: the field checks on the manual
 * bind screen, then the Wi-Fi, Bluetooth, no-network, time-out and retry cases.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.calvario.waterhome.mvp.ui.activity.BindDeviceActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.calvario.waterhome.mvp.ui.activity.NetworkSettingsActivity;
import com.calvario.waterhome.mvp.ui.activity.ParameterActivity;
import com.hiflying.smartlink.v7.MulticastSmartLinker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a purifier. The Wi-Fi module stand-in runs in its own network namespace
 * (stubs/wifi-module.sh, root), where the SmartLink stand-in finds it by default.
 */
public class BindDeviceTest extends ServerTestCase {

    /**
     * Its WH400 prefix matches the encoding that the model picker fills in, as the first test
     * checks.
     */
    private static final String DEVICE_NO = "WH400-0002";

    @BeforeClass
    public static void moduleUp() throws Exception {
        module("up");
    }

    @AfterClass
    public static void moduleDown() throws Exception {
        module("down");
    }

    private static void module(String action) throws Exception {
        // Runs the script with the action and the compiled classes directory, with stderr merged
        // into stdout.
        Process script = new ProcessBuilder("bash", "stubs/wifi-module.sh", action, "target/classes")
                .redirectErrorStream(true).start();
        // Reading to the end before waitFor keeps the script from blocking on a full output pipe.
        // The text becomes the failure message if the exit code is not 0.
        String output = new String(script.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, script.waitFor());
    }

    private static String snackbar(Activity activity) {
        // Runs pending main-thread work first, so the snackbar is laid out before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String text = text(activity.findViewById(android.R.id.content), android.support.design.R.id.snackbar_text);
        // Let it time out, so that the next one shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return text;
    }

    /** Opens the picker the bind screen asked for, taps a row once rows are shown, hands back the result. */
    private static Intent pick(Activity bind, final int rows, int row) throws Exception {
        // Takes the activity the bind screen just started, which also removes it from the recorded
        // queue, and starts the picker with that exact intent.
        Intent intent = shadowOf(bind).getNextStartedActivity();
        ActivityController<ParameterActivity> c = Robolectric.buildActivity(ParameterActivity.class, intent).setup();
        Activity picker = c.get();
        final RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_parameter);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // Polled in 50 ms steps of main-looper time until the expected number of rows is
                // on screen.
                return list.getChildCount() == rows;
            }
        });
        list.getChildAt(row).performClick();
        // A row tap must finish the picker, which sets the result read below.
        assertTrue(picker.isFinishing());
        c.pause().stop().destroy();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and data are handed to the bind screen by hand.
        shadowOf(bind).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returned so that callers can check the extras the bind screen put on it.
        return intent;
    }

    private static void wifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // The app sees a connected Wi-Fi network with the given SSID through both
        // ConnectivityManager and WifiManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The network screen as the bind screen opens it, once its connection steps are shown. */
    private static ActivityController<NetworkSettingsActivity> network(String deviceNo) throws Exception {
        // Each screen starts with the base class's test account logged in.
        logIn(PHONE, PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkSettingsActivity.class);
        final ActivityController<NetworkSettingsActivity> c =
                Robolectric.buildActivity(NetworkSettingsActivity.class, intent.putExtra("deviceNo", deviceNo)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                RecyclerView steps = (RecyclerView) c.get().findViewById(R.id.rv_step);
                // Three steps, then the inputs, which the user scrolls down to.
                steps.scrollToPosition(steps.getAdapter().getItemCount() - 1);
                // Both conditions must hold: four adapter items, and the button row laid out,
                // which findViewById can see only after the scroll.
                return steps.getAdapter().getItemCount() == 4 && c.get().findViewById(R.id.btn_bind) != null;
            }
        });
        return c;
    }

    /** Types the password, taps bind and waits for the toast; the device's clock runs a second a poll. */
    private static void bindOverWifi(Activity net, String password, final String toast) throws Exception {
        type(net, R.id.et_wifi_pwd, password);
        click(net, R.id.btn_bind);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Compares the most recent toast, so an earlier toast with other text keeps the
                // loop going.
                return toast.equals(lastToast());
            }
        });
    }

    @Test
    public void bindScreenPicksSeriesThenModelAndRefusesEachEmptyField() throws Exception {
        logIn(PHONE, PASSWORD);
        // Started with ManualBind set, unlike the scan path in DeviceFragment.
        ActivityController<BindDeviceActivity> c = Robolectric.buildActivity(BindDeviceActivity.class,
                new Intent().putExtra("ManualBind", true)).setup();
        Activity bind = c.get();
        // Empty fields are refused in order, starting with the series, shown as a snackbar.
        click(bind, R.id.btn_bind);
        assertEquals("请选择设备系列", snackbar(bind));
        // Models depend on the series, so the model row refuses with a toast until a series is
        // picked.
        click(bind, R.id.ll_model);
        assertEquals("请先选择设备系列", lastToast());

        click(bind, R.id.ll_series);
        // PARAMETER_TYPE 0 asks the picker for series, and the first of two rows is chosen.
        assertEquals(0, pick(bind, 2, 0).getIntExtra("PARAMETER_TYPE", -1));
        assertEquals("RO反渗透系列", text(bind.findViewById(android.R.id.content), R.id.tv_series));
        click(bind, R.id.btn_bind);
        assertEquals("请选择设备型号", snackbar(bind));

        click(bind, R.id.ll_model);
        // The screen turns while the model picker is open.
        bind = c.recreate().get();
        // recreate rebuilds the activity, so the chosen series must come back from saved state.
        assertEquals("RO反渗透系列", text(bind.findViewById(android.R.id.content), R.id.tv_series));
        Intent models = pick(bind, 2, 0);
        assertEquals(1, models.getIntExtra("PARAMETER_TYPE", -1));
        // The model picker is asked for type 1 and is told the chosen series, id 1.
        assertEquals(1, models.getIntExtra("seriesId", -1));
        assertEquals("RO-400G 厨下式", text(bind.findViewById(android.R.id.content), R.id.tv_model));
        // Choosing a model fills the encoding with its prefix, and clearing it checks the last
        // refusal.
        assertEquals("WH400", text(bind.findViewById(android.R.id.content), R.id.et_encoding));
        type(bind, R.id.et_encoding, "");
        click(bind, R.id.btn_bind);
        assertEquals("请输入设备编码", snackbar(bind));

        type(bind, R.id.et_encoding, DEVICE_NO);
        click(bind, R.id.btn_bind);
        // With every field set, bind moves on to the network screen, carrying the device number.
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(NetworkSettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DEVICE_NO, next.getStringExtra("deviceNo"));
    }

    @Test
    public void wifiPathConfiguresModuleBindsAndListsDevice() throws Exception {
        wifi("home-net");
        Activity net = network(DEVICE_NO).get();
        // The screen shows the SSID that wifi() set.
        assertEquals("home-net", text(net.findViewById(android.R.id.content), R.id.tv_wifi_name));
        // Real time, not looper time, because the module talks over real sockets.
        long start = System.currentTimeMillis();
        bindOverWifi(net, "secret88", "绑定成功");
        // The module answers each step at once, so no step waits out its time-out (5 s, 2 s, 2 s).
        assertTrue(System.currentTimeMillis() - start < 6000);
        Intent main = shadowOf(net).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // What the module got: the Wi-Fi settings, the device server, the restart.
        String log = new String(Files.readAllBytes(Paths.get("target/wifi-module.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("restarting: joins Wi-Fi \"home-net\", connects to TCP,Client,9090,device-server.example"));
        // Started with the recorded intent, the home list must reach two rows.
        DeviceListTest.waitForRows(Robolectric.buildActivity(MainActivity.class, main).setup().get(), 2);
    }

    @Test
    public void bluetoothPathShowsPairedDeviceThenBinds() throws Exception {
        // A WH600 number takes the Bluetooth path here, and wifi() is not called.
        ActivityController<NetworkSettingsActivity> c = network("WH600-0003");
        Activity net = c.get();
        click(net, R.id.btn_bind);
        // With no paired device chosen, bind is refused.
        assertEquals("请选择蓝牙", snackbar(net));

        // The Bluetooth row asks for the permission, then opens the settings to pair.
        click(net, R.id.ll_bluetooth_name);
        // The first started activity is the permission request, which DeviceListTest grants.
        DeviceListTest.grant(net, shadowOf(net).getNextStartedActivity());
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(net).getNextStartedActivity().getAction());
        // Resuming makes the screen read the bonded devices again, and enabling the adapter alone
        // shows no name.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        c.pause().resume();    // nothing paired yet
        assertEquals("", text(net.findViewById(android.R.id.content), R.id.tv_bluetooth_name));
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("WH600-BT");
        // Once one device is bonded, the next resume shows its name.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        c.pause().resume();
        assertEquals("WH600-BT", text(net.findViewById(android.R.id.content), R.id.tv_bluetooth_name));

        click(net, R.id.btn_bind);
        // The result is read straight after the click, with no polling.
        assertEquals("绑定成功", lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(net).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noWifiOpensSettingsAndEmptyPasswordIsRefused() throws Exception {
        ActivityController<NetworkSettingsActivity> c = network(DEVICE_NO);
        // wifi() has not been called yet, so the app finds no Wi-Fi network even with a password
        // typed.
        type(c.get(), R.id.et_wifi_pwd, "secret88");
        click(c.get(), R.id.btn_bind);
        // The settings intent is looked up on the application's shadow rather than on the
        // activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

        wifi("home-net");
        // Resuming picks up the new Wi-Fi state before the empty-password refusal is checked.
        c.pause().resume();
        bindOverWifi(c.get(), "", "请输入wifi密码");
    }

    @Test
    public void silentModuleTimesOut() throws Exception {
        wifi("home-net");
        Activity net = network(DEVICE_NO).get();
        // Nothing answers on this port: the linker's 40 s pass.
        System.setProperty(MulticastSmartLinker.ADDRESS_PROPERTY, "198.18.0.2:48898");
        try {
            bindOverWifi(net, "secret88", "WiFi设置超时，请重试");
        } finally {
            // Cleared in finally, so a failure here cannot leave later tests pointed at the silent
            // address.
            System.clearProperty(MulticastSmartLinker.ADDRESS_PROPERTY);
        }
    }

    @Test
    public void failedCommandModeClosesChannelSoRetryBinds() throws Exception {
        wifi("home-net");
        Activity net = network(DEVICE_NO).get();
        // A module that links but then is not at the address it reports.
        final DatagramSocket gone = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // The socket is bound to a free loopback port that the linker is pointed at below. It
        // answers the first packet it receives once, back to that packet's sender, and then stays
        // silent.
        new Thread() {
            @Override
            public void run() {
                try {
                    DatagramPacket packet = new DatagramPacket(new byte[512], 512);
                    gone.receive(packet);
                    byte[] reply = "SMARTLINK-OK\n02AB3C4D5E70\n198.18.0.3".getBytes(StandardCharsets.UTF_8);
                    gone.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                } catch (IOException ignored) {
                    // closed by the test
                }
            }
        }.start();
        System.setProperty(MulticastSmartLinker.ADDRESS_PROPERTY, "127.0.0.1:" + gone.getLocalPort());
        try {
            bindOverWifi(net, "secret88", "设备绑定失败，请重试");
        } finally {
            System.clearProperty(MulticastSmartLinker.ADDRESS_PROPERTY);
            // Closing the socket also ends the thread if it is still waiting in receive.
            gone.close();
        }
        // The retry runs with the default address on the same screen, so it binds only if the
        // failed attempt let go of its channel.
        bindOverWifi(net, "secret88", "绑定成功");
    }
}
