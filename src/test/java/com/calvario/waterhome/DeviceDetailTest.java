/*
 * Robolectric tests drive DeviceDetailActivity against the local server from ServerTestCase, which
 * is restarted before each test. The screen is opened either directly by intent or by tapping the
 * device in DeviceListTest's list. Job tests act through the UI and wait with waitFor on polled
 * results: request counts, list rows, toasts and status labels. Rule tests bypass the server and
 * feed DeviceEntity objects to updateView or bind adapters directly. The fields controller and a
 * hold the open screen, so open or openOffline must run before any helper that reads them. leave()
 * destroys that screen so its polling stops.
 */
package com.calvario.waterhome;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;
import com.calvario.waterhome.mvp.ui.activity.FilterActivity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.BuyFilterAdapter;
import com.calvario.waterhome.mvp.ui.adapter.FilterAdapter2;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The starting account's WH400-0001: bound 30 days ago, on, filters at 64, 41 and 8 per cent. */
@Config(qualifiers = "h1200dp")
public class DeviceDetailTest extends ServerTestCase {
    /**
     * Shadowed in the tests to read started activities and popups and to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<DeviceDetailActivity> controller;
    private DeviceDetailActivity a;

    /** Commands change the stand-in's device: each test gets its starting data, at the app's address. */
    @Before
    public void freshServer() {
        // The new server takes the old one's port so the address the app uses still reaches it.
        // Restarting undoes what earlier tests changed with report, power off, flush or filter
        // reset.
        server.stop();
        server = AppServer.start(URI.create(server.baseUrl()).getPort());
    }

    /** Leaving ends the polling timer, which would outlive the test. */
    @After
    public void leave() {
        // The null check covers tests that never build a screen. isDestroyed covers tests that
        // already destroyed theirs.
        if (controller != null && !a.isDestroyed()) controller.pause().stop().destroy();
    }

    /**
     * Logs in first so the screen's requests carry a token. Clearing the pending started
     * activities means later getNextStartedActivity calls see only this screen's. A null onOff
     * leaves the extra out.
     */
    private void open(String deviceNo, Integer onOff) throws Exception {
        logIn(PHONE, PASSWORD);
        shadowOf(app).clearNextStartedActivities();
        Intent intent = new Intent(app, DeviceDetailActivity.class).putExtra("deviceNo", deviceNo);
        if (onOff != null) intent.putExtra("OnOffStatus", onOff);
        controller = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup();
        a = controller.get();
    }

    /** The purifier reports itself offline; the user opens it from the device list, which shows it 离线. */
    private void openOffline() throws Exception {
        // The report comes before the list loads, so the row and the intent its tap starts both
        // carry the offline status.
        server.report("WH400-0001", "onoffStatus", 0);
        Activity main = DeviceListTest.main();
        View device = DeviceListTest.row(main, 0);
        assertEquals("离线", text(device, R.id.tv_status));
        device.performClick();
        // Built from the intent the row's tap started, so the extras are the list's, not
        // hand-made.
        controller = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        a = controller.get();
    }

    private void openDetail() throws Exception {
        open("WH400-0001", 1);
        waitDetail();
    }

    /** Until a detail has filled the title and the filter rows. */
    private void waitDetail() throws Exception {
        // row(3) being non-null means the header and all three filter rows are laid out. The title
        // is checked as well because it is filled from the same detail.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(3) != null && !text(a.getWindow().getDecorView(), R.id.tv_title).isEmpty();
            }
        });
    }

    /** The list's row at position (0: the device header) once laid out, else null. */
    private View row(int position) {
        // Each call advances the main looper by 20 ms, so UI updates posted by poll replies are
        // applied before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView list = a.findViewById(R.id.rv_filter);
        // Returns null while that position is not yet laid out, which lets waitDetail keep
        // waiting.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private List<String> statusLabels() {
        // Labels are collected in child order, so tests can assert their order as well as their
        // presence.
        ViewGroup status = row(0).findViewById(R.id.ll_function);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < status.getChildCount(); i++) labels.add(text(status.getChildAt(i), R.id.tv_function));
        return labels;
    }

    /**
     * A null status checks only the toast, for actions that change no status label, such as
     * refresh and share.
     */
    private Callable<Boolean> shows(final String toast, final String status) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(lastToast()) && (status == null || statusLabels().contains(status));
            }
        };
    }

    /** The more menu's content, or null when it did not open. */
    private View menu() {
        // Returns the app's latest popup. The offline test relies on no popup having been shown
        // before, which is what makes this null there.
        click(a, R.id.itv_more);
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        return menu == null ? null : menu.getContentView();
    }

    private void pick(View view, int id) {
        view.findViewById(id).performClick();
        // Idling runs the work the click posted, such as the request and dismissing the popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int percentColor(View row) {
        return ((TextView) row.findViewById(R.id.tv_progress)).getCurrentTextColor();
    }

    // ---- jobs ----

    @Test
    public void detailIsPolledEverySecondIntoHeaderStatusAndFilterRows() throws Exception {
        // The account's starting data gives 30 days of service, the on state and filters at 64, 41
        // and 8 per cent.
        openDetail();
        assertEquals("小智已为您服务30天啦", text(row(0), R.id.tv_duration));
        assertEquals(Arrays.asList("制水", "检修"), statusLabels());
        assertEquals("滤芯1 64%", text(row(1), R.id.tv_filter_name) + " " + text(row(1), R.id.tv_progress));
        // Filter 1 at 64% is in the main colour, while filter 3 at 8% is in the warning colour
        // (the threshold is pinned at the end of this class).
        assertEquals(a.getColor(R.color.colorMain), percentColor(row(1)));
        assertEquals("8%", text(row(3), R.id.tv_progress));
        assertEquals(a.getColor(R.color.colorWarning), percentColor(row(3)));
        // The purifier makes water while on: later polls show more.
        final int requests = server.requestCount();
        // Requiring at least two requests beyond this count means one late reply cannot pass the
        // check; the amount must grow across real polls.
        final int amount = Integer.parseInt(text(row(0), R.id.tv_amount));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Integer.parseInt(text(row(0), R.id.tv_amount)) > amount && server.requestCount() >= requests + 2;
            }
        });
        // A fault the purifier reports shows its icon on a later poll.
        server.report("WH400-0001", "leakStatus", 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return statusLabels().equals(Arrays.asList("制水", "漏水", "检修"));
            }
        });
        // Child 1 is the leak entry by the order just awaited, so its icon text must be the leak
        // icon.
        View leak = ((ViewGroup) row(0).findViewById(R.id.ll_function)).getChildAt(1);
        assertEquals(a.getString(R.string.ic_leak), text(leak, R.id.itv_function));
    }

    @Test
    public void offlineShowsThePanelWithoutPollingOrMenuAndRefreshStartsPolling() throws Exception {
        // Offline: the offline panel replaces the filter list.
        openOffline();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_off_line).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_filter).getVisibility());
        int requests;
        // Requests from loading the list's pictures also reach the server. The loop waits until a
        // 300 ms pause adds none, so only polling could raise the count afterwards.
        do {    // until the list's pictures have loaded
            requests = server.requestCount();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        } while (server.requestCount() != requests);
        // 1.2 s is longer than the one-second poll, so an unchanged count shows that offline sends
        // no polls.
        Thread.sleep(1200);
        assertEquals(requests, server.requestCount());
        assertNull(menu());
        // The purifier is reported online before the refresh, so the detail the refresh fetches
        // brings the list back.
        server.report("WH400-0001", "onoffStatus", 1);
        click(a, R.id.ll_refresh);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(3) != null && a.findViewById(R.id.ll_off_line).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void powerOffCoversTheListAndHidesOrdersThenPowerOnUncoversIt() throws Exception {
        openDetail();
        // While on, the menu offers 关机 and shows the orders entry.
        View menu = menu();
        assertEquals("关机", text(menu, R.id.tv_shutdown));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_order).getVisibility());
        pick(menu, R.id.tv_shutdown);
        // The stand-in's purifier is off: the next detail shows power status 2 (standby).
        waitFor(shows("关机成功", "待机"));
        // After the power-off, the latest popup is the layer covering the list. Equal heights show
        // it covers exactly the list.
        final PopupWindow layer = shadowOf(app).getLatestPopupWindow();
        assertTrue(layer.isShowing());
        assertEquals(a.findViewById(R.id.rv_filter).getHeight(), layer.getHeight());
        // Offline while off: the panel shows, not the layer, until the purifier is back.
        server.report("WH400-0001", "onoffStatus", 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.ll_off_line).getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(layer.isShowing());
        server.report("WH400-0001", "onoffStatus", 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return layer.isShowing();
            }
        });
        // While off, the same entry reads 开机 and the orders entry is hidden.
        menu = menu();
        assertEquals("开机", text(menu, R.id.tv_shutdown));
        assertEquals(View.GONE, menu.findViewById(R.id.ll_order).getVisibility());
        pick(menu, R.id.tv_shutdown);
        waitFor(shows("开机成功", "制水"));
        assertFalse(layer.isShowing());
    }

    @Test
    public void menuFlushesRefreshesAndSharesTheListScreenshot() throws Exception {
        openDetail();
        // Each action waits for its own toast before the next menu opens, so lastToast never
        // matches an earlier action's message.
        pick(menu(), R.id.tv_wash);
        waitFor(shows("冲洗成功", "冲洗"));
        pick(menu(), R.id.tv_refresh);
        waitFor(shows("刷新成功", null));
        pick(menu(), R.id.tv_share);
        waitFor(shows("分享成功", null));
        // The shared image has the list's width, which shows the screenshot is of the list, not
        // the whole window.
        assertEquals(a.findViewById(R.id.rv_filter).getWidth(), UMShareAPI.get(a).getLastImage().getBitmap().getWidth());
    }

    @Test
    public void filterResetAsksFirstAndCancellingSendsNothing() throws Exception {
        openDetail();
        // Row 1 is filter 1, at 64%.
        row(1).findViewById(R.id.tv_reset).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认已更换新滤芯？", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Polls after the cancel still show the filter as it was.
        final int requests = server.requestCount();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requestCount() >= requests + 2;
            }
        });
        assertEquals("64%", text(row(1), R.id.tv_progress));
        row(1).findViewById(R.id.tv_reset).performClick();
        // Confirming sends the reset. The next detail shows the filter full at 100%.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "100%".equals(text(row(1), R.id.tv_progress));
            }
        });
        assertEquals("滤芯复位成功", lastToast());
    }

    @Test
    public void buyFiltersListsTheDeviceFiltersAndATapOpensItsShopPage() throws Exception {
        openDetail();
        // The buy button starts FilterActivity. That screen is built from the started intent, and
        // its list gets 50 ms to bind.
        click(a, R.id.tv_buy);
        Intent buy = shadowOf(a).getNextStartedActivity();
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, buy).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = filters.findViewById(R.id.rv_filter);
        // One row per filter of the device, three here, in detail order; the third is the 8%
        // filter.
        assertEquals(3, list.getAdapter().getItemCount());
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("滤芯3 8%", text(third, R.id.tv_filter_name) + " " + text(third, R.id.tv_progress));
        third.performClick();
        // Tapping a filter opens WebViewActivity with that filter's shop page in the url extra.
        Intent web = shadowOf(filters).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.waterhome.example/shop/filter/103", web.getStringExtra("url"));
    }

    @Test
    public void noticeShowsTheDeviceNoticeMessage() throws Exception {
        // Until a detail has come (here none does: no such device) a tap shows nothing.
        open("WH400-9999", 1);
        // The latest dialog after logging in. If it is still the latest after the tap, no notice
        // or progress dialog was shown.
        Dialog login = ShadowDialog.getLatestDialog();
        click(a, R.id.tv_assistant);
        // 2.1 s of main-looper time. In the second half of the test the notice appears within this
        // time, so its absence here is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(login, ShadowDialog.getLatestDialog());
        // Destroyed before reopening, so this screen's polling timer cannot run alongside the next
        // one.
        controller.pause().stop().destroy();
        openDetail();
        click(a, R.id.tv_assistant);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("滤芯3（RO膜）剩余8%，请及时更换。", text(notice.getWindow().getDecorView(), android.R.id.message));
        // The screen goes (e.g. turned) while the notice is looked up: neither dialog stays.
        notice.dismiss();
        click(a, R.id.tv_assistant);
        // The progress dialog shown while the notice is looked up. Destroying the screen must
        // close it. The later idle shows no notice dialog opens afterwards either.
        Dialog progress = ShadowDialog.getLatestDialog();
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    private void repair(int choice) {
        click(a, R.id.tv_repair);
        // The repair button opens a dialog whose decor view holds the website and phone choices.
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice);
    }

    @Test
    public void repairOpensTheWebPageOrDialsOnlyWithThePhonePermission() throws Exception {
        openDetail();
        repair(R.id.ll_website);
        // The website choice needs no permission and starts an activity on the screen with the
        // repair page in the url extra.
        assertEquals("http://www.waterstore.example/shop/mobile/baoxiu.php", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        repair(R.id.ll_tel);
        // Without CALL_PHONE, the phone choice only starts the system permission request. The
        // following null shows no call was started as well.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same choice starts ACTION_CALL with the service
        // number as tel data.
        repair(R.id.ll_tel);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000400", call.getAction() + " " + call.getDataString());
    }

    @Test
    public void leavingTheScreenStopsPolling() throws Exception {
        openDetail();
        // The back icon finishes the screen; the destroy that follows is what ends the timer.
        click(a, R.id.itv_back);
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        // The first 300 ms lets a request already in flight land. The 2.2 s that follows spans two
        // poll intervals with no new request.
        Thread.sleep(300);
        int requests = server.requestCount();
        Thread.sleep(2200);
        assertEquals(requests, server.requestCount());
    }

    // ---- rules ----

    private void update(int onOff, int hours) {
        // Sets only the on/off status, a power status of 1 and the service hours, and hands the
        // entity straight to updateView without the server.
        DeviceEntity d = new DeviceEntity();
        d.setOnoffStatus(onOff);
        d.setPowerStatus(1);
        d.setServiceTime(hours);
        a.updateView(d);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceTimeLeavesOutZeroParts() throws Exception {
        openOffline();
        // Worked examples: 30 h = 1 day 6 hours; 8760 h = 365 × 24 = 1 year; 9000 h = 8760 + 240 =
        // 1 year 10 days; 9001 h adds 1 hour. 24 h shows 1天 alone, because zero parts are left
        // out.
        int[] hours = {5, 24, 30, 8760, 8766, 9000, 9001};
        String[] texts = {"5小时", "1天", "1天6小时", "1年", "1年6小时", "1年10天", "1年10天1小时"};
        for (int i = 0; i < hours.length; i++) {
            update(1, hours[i]);
            assertEquals("小智已为您服务" + texts[i] + "啦", text(row(0), R.id.tv_duration));
        }
    }

    @Test
    public void updatesFollowOnOffStatusAndAMissingExtraCountsAsOnline() throws Exception {
        // Starting offline shows that update(1) alone brings the list back and update(0) hides it
        // again.
        openOffline();
        update(1, 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_filter).getVisibility());
        update(0, 1);
        assertEquals(View.GONE, a.findViewById(R.id.rv_filter).getVisibility());
        controller.pause().stop().destroy();
        server.report("WH400-0001", "onoffStatus", 1);
        // With no OnOffStatus extra, the detail still loads and fills the rows, so a missing extra
        // is treated as online.
        open("WH400-0001", null);
        waitDetail();
    }

    @Test
    public void filterRowsWarnAtTenPerCentOrLess() {
        List<DeviceEntity.FilterBean> filters = new ArrayList<>();
        // Values 11 and 10 straddle the threshold: position 0 must get the main colour and
        // position 1 the warning colour.
        for (int percent : new int[]{11, 10}) {
            DeviceEntity.FilterBean f = new DeviceEntity.FilterBean();
            f.setServiceTime(percent);
            filters.add(f);
        }
        // A bare RecyclerView only serves as the parent for creating view holders; no activity is
        // involved.
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        int[] colors = {app.getColor(R.color.colorMain), app.getColor(R.color.colorWarning)};
        // The same threshold is checked in both the buy-screen adapter and the detail-screen
        // adapter.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new BuyFilterAdapter(R.layout.recycler_buy_filter, filters, app),
                new FilterAdapter2(app, R.layout.recycler_filter, filters, null)}) {
            for (int i = 0; i < 2; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
                adapter.onBindViewHolder(holder, i);
                assertEquals(colors[i], percentColor(holder.itemView));
            }
        }
    }
}
