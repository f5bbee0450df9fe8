/*
 * Tests the message tab of the main screen. It covers pages of ten with more loaded on scroll,
 * pull-to-refresh, opening a message by its type, marking a message read, and what happens when
 * the server refuses the token. openMessages logs in through MainScreenTest and seeds the server
 * once with power commands. It then opens the main screen on the message tab and keeps the
 * activity, fragment and RecyclerView in fields that the row helpers use. Server-side checks go
 * through call, which sends OkHttp requests like the app's and parses the JSON reply.
 */
package com.calvario.waterhome;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.MsgAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ServerTestCase {
    private static final String DEVICE = "WH400-0001";
    /**
     * Static, so the 11 commands are sent only once per class load and every test sees the same 12
     * messages.
     */
    private static boolean seeded;

    private MainActivity main;
    private Fragment tab;
    private RecyclerView rv;

    /** The stand-in's reply to a call of its API, as the app sends it. */
    private static JsonObject call(Request.Builder request) throws Exception {
        // try-with-resources closes the response. The body must be a JSON object, or
        // getAsJsonObject throws IllegalStateException.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static String token() {
        return SPUtils2.getString(RuntimeEnvironment.getApplication(), "LOGIN_TOKEN", "");
    }

    /** The stand-in's read flag of a message. */
    private static int statusOnServer(int id) throws Exception {
        // Page 1 with a page size of 100 returns all 12 messages in one reply, and result is
        // scanned for the id.
        JsonArray all = call(new Request.Builder().url(server.baseUrl() + "/app_message/query?start=1&pageSize=100&token="
                + token())).getAsJsonArray("result");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return all.get(i).getAsJsonObject().get("status").getAsInt();
            }
        }
        // An id not among the first 100 messages fails the test.
        throw new AssertionError("no message " + id);
    }

    /**
     * Logged in, the main screen on its message tab with the first page shown. The stand-in has
     * 12 messages: 11 power commands (type 2) after the welcome (type 1).
     */
    private void openMessages() throws Exception {
        MainScreenTest.logInOnce();
        if (!seeded) {
            // powerSwitch alternates with i % 2, e.g. i = 0 sends 0 and i = 3 sends 1.
            for (int i = 0; i < 11; i++) {
                call(new Request.Builder().url(server.baseUrl() + "/cmd/ctrl").post(new FormBody.Builder()
                        .add("token", token()).add("deviceNo", DEVICE).add("powerSwitch", "" + i % 2).build()));
            }
            seeded = true;
        }
        main = MainScreenTest.openMain();
        click(main, R.id.rb_message);
        tab = MainScreenTest.tab(main, "message");
        rv = tab.getView().findViewById(R.id.rv_msg);
        // The first page holds 10 of the 12 messages.
        rowsAre(10);
    }

    private List<MessageEntity> rows() {
        return ((MsgAdapter) rv.getAdapter()).getData();
    }

    private void rowsAre(final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts adapter data, not laid-out views, so rows off screen are counted too.
                return rows().size() == count;
            }
        });
    }

    /** Scrolls to the last row, as a user does to load more. */
    private void scrollToEnd() {
        // On the first page this scrolls to index 9, the position the tests rely on to fetch the
        // next page; with no rows it would scroll to -1.
        rv.scrollToPosition(rows().size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // Scrolling first lays the row out, because findViewByPosition returns null for positions
        // that are not attached.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private Intent tap(int position) {
        row(position).performClick();
        // The intent is taken from the main activity, which hosts the tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Pulls the list down from its top, as a user does. */
    private void pullToRefresh() throws Exception {
        // The list is scrolled to row 0 first, so it is at its top. SwipeRefreshLayout offers no
        // getter for its listener, so the private field mListener is read by reflection and called
        // directly. setRefreshing(true) comes first because setRefreshing does not notify the
        // listener.
        row(0);
        SwipeRefreshLayout srl = tab.getView().findViewById(R.id.srl_msg);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    @Test
    public void pagesOfTenLoadMoreUntilShortPageAndRefreshRestarts() throws Exception {
        openMessages();
        // Id of the newest message, to check below that refresh starts again from page one.
        int firstId = rows().get(0).getId();
        scrollToEnd();
        // One scroll gives 12 rows: the second page returned 2, fewer than 10, and the last row is
        // the welcome message of type 1.
        rowsAre(12);
        assertEquals(1, rows().get(11).getType());
        // After a short page, scrolling to the end again must send no request within 300 ms and an
        // idle.
        int requests = server.requestCount();
        scrollToEnd();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.requestCount());

        pullToRefresh();
        rowsAre(10);
        assertFalse(((SwipeRefreshLayout) tab.getView().findViewById(R.id.srl_msg)).isRefreshing());
        // After refresh there are 10 rows again, led by the same message, and the 10 distinct ids
        // show no row was added twice.
        assertEquals(firstId, rows().get(0).getId());
        Set<Integer> ids = new HashSet<>();
        for (MessageEntity m : rows()) {
            ids.add(m.getId());
        }
        assertEquals(10, ids.size());

        // Leaving (e.g. Home) while a refresh is sent ends the spinner.
        pullToRefresh();
        // The main activity is paused while the refresh request may still be pending, and the
        // spinner must already be off right after.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertFalse(((SwipeRefreshLayout) tab.getView().findViewById(R.id.srl_msg)).isRefreshing());
    }

    @Test
    public void tapOnWebMessageOpensItsPage() throws Exception {
        openMessages();
        scrollToEnd();
        rowsAre(12);
        // Row 11 is the oldest message, the welcome of type 1, whose link and title open in the
        // web view.
        Intent web = tap(11);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.waterhome.example/guide", web.getStringExtra("url"));
        assertEquals("欢迎使用净水之家", web.getStringExtra("title"));
    }

    @Test
    public void tapOnDeviceMessageOpensDeviceAndMarksItReadOnce() throws Exception {
        openMessages();
        // Row 1 is a power command message and starts unread.
        final int id = rows().get(1).getId();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.v_unread).getVisibility());
        Intent detail = tap(1);
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(DEVICE, detail.getStringExtra("deviceNo"));
        // The unread mark must clear on the row, and then the server must report status 1 for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(1).findViewById(R.id.v_unread).getVisibility() != View.VISIBLE;
            }
        });
        assertEquals(1, statusOnServer(id));

        // A second tap on a read message still opens the detail but must send no read request,
        // checked after 300 ms and an idle.
        int requests = server.requestCount();
        assertEquals(DeviceDetailActivity.class.getName(), tap(1).getComponent().getClassName());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, server.requestCount());
    }

    @Test
    public void refusedReadLeavesMessageUnreadAndRefusedPageStopsRefreshing() throws Exception {
        openMessages();
        int id = rows().get(2).getId();
        // With the expired token stored, the server refuses both the read and the refresh, and its
        // login-expired text is the toast.
        SPUtils2.put(main, "LOGIN_TOKEN", "expired");
        tap(2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "登录已失效，请重新登录".equals(lastToast());
            }
        });
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.v_unread).getVisibility());

        pullToRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((SwipeRefreshLayout) tab.getView().findViewById(R.id.srl_msg)).isRefreshing();
            }
        });
        // A refused first page stops the spinner and leaves the list empty, with no rows laid out.
        assertTrue(rows().isEmpty());
        assertEquals(0, rv.getChildCount());
        // The valid token is restored before statusOnServer, which sends the saved token; the
        // message must still read 0.
        SPUtils2.put(main, "LOGIN_TOKEN", MainScreenTest.token);
        assertEquals(0, statusOnServer(id));
    }
}
