/*
 * Exercises the paged user list and the WXEntryActivity callback. Pages of ten load as the list
 * reaches its end, and a short last page of six stops further loading. A pull to refresh reloads
 * page one only. Cached pages are served for two minutes and a refresh evicts all of them.
 * server.requestCount() tells whether a page came from the network or from the cache. Glide is
 * limited to its caches so avatar loads never reach the server, which keeps the count to page
 * requests.
 */
package com.calvario.waterhome;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvario.waterhome.mvp.ui.activity.UserActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UsersTest extends ServerTestCase {

    private static RecyclerView list(Activity users) {
        return (RecyclerView) users.findViewById(R.id.rv_user);
    }

    /** Waits until the list holds that many users and no page is loading. */
    private static void waitForUsers(final Activity users, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the count alone could match while a refresh that
                // will replace the list is still running.
                return list(users).getAdapter().getItemCount() == count
                        && !((SwipeRefreshLayout) users.findViewById(R.id.srl_user)).isRefreshing();
            }
        });
    }

    private static Activity openUsers(int count) throws Exception {
        // The lifecycle is stepped by hand so the Glide options can be set after create and before
        // the screen starts and binds rows.
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).create();
        // The avatars come from the stand-in too: kept to Glide's caches, its count is of pages.
        Glide.with(controller.get()).setDefaultRequestOptions(new RequestOptions().onlyRetrieveFromCache(true));
        Activity users = controller.start().postCreate(null).resume().visible().get();
        waitForUsers(users, count);
        return users;
    }

    /** Scrolls to the last row, as a user reaching the end of the list. */
    private static void scrollToEnd(Activity users) {
        RecyclerView rv = list(users);
        // Targets the last adapter position; on an empty list this would be -1.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls to refresh from the top of the list: the listener the screen gave the refresh layout. */
    private static void pullToRefresh(Activity users) throws Exception {
        list(users).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the listener the screen registered, through the support library's private field,
        // so the refresh runs without simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(users.findViewById(R.id.srl_user))).onRefresh();
    }

    private static String name(Activity users, int position) {
        RecyclerView rv = list(users);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so tests
        // read only rows on screen, such as row 0 after opening or refreshing.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.tv_name);
    }

    @Test
    public void usersComePageByPageAndRefreshLoadsPageOneAgain() throws Exception {
        Activity users = openUsers(10);
        assertEquals("用户", text(users.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("aqua", name(users, 0));
        scrollToEnd(users);
        waitForUsers(users, 20);
        scrollToEnd(users);
        waitForUsers(users, 26);
        // 26 rows after three loads means the third page held six. A further scroll sends no
        // request and adds no rows.
        int requests = server.requestCount();
        scrollToEnd(users);
        assertEquals(26, list(users).getAdapter().getItemCount());
        assertEquals(requests, server.requestCount());

        pullToRefresh(users);
        waitForUsers(users, 10);
        // A refresh costs exactly one request, for page one.
        assertEquals(requests + 1, server.requestCount());
        assertEquals("aqua", name(users, 0));
    }

    @Test
    public void pagesComeFromCacheForTwoMinutesAndRefreshEvictsEveryPage() throws Exception {
        Activity first = openUsers(10);
        scrollToEnd(first);
        waitForUsers(first, 20);
        int requests = server.requestCount();

        Activity again = openUsers(10);
        scrollToEnd(again);
        waitForUsers(again, 20);
        // The second screen gets both pages from the cache, so no requests are added.
        assertEquals(requests, server.requestCount());

        pullToRefresh(again);
        waitForUsers(again, 10);
        scrollToEnd(again);
        waitForUsers(again, 20);
        // After the refresh both pages are fetched again (+2), which shows the refresh evicted
        // page two as well as page one.
        assertEquals(requests + 2, server.requestCount());

        // 119 simulated seconds later page one is still cached. Two more seconds, 121 in total,
        // expire it and opening the screen costs one request.
        shadowOf(Looper.getMainLooper()).idleFor(119, TimeUnit.SECONDS);
        openUsers(10);
        assertEquals(requests + 2, server.requestCount());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        openUsers(10);
        assertEquals(requests + 3, server.requestCount());
    }

    @Test
    public void weChatCallbackEntryIsExportedHandsResultToShareAndCloses() throws Exception {
        ComponentName entry = new ComponentName(RuntimeEnvironment.getApplication().getPackageName(),
                "com.calvario.waterhome.wxapi.WXEntryActivity");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(entry, 0);
        // The entry must be exported because it is launched from outside the app.
        assertTrue(info.exported);

        // Built like an external callback: a new-task flag, command type 2 and error code 0.
        Intent fromWeChat = new Intent().setComponent(entry)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("_wxapi_command_type", 2)
                .putExtra("_wxapi_baseresp_errcode", 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), fromWeChat).setup().get();
        assertTrue(activity.isFinishing());
        // Shows the screen passed its intent to UMShareAPI before finishing.
        assertEquals(2, UMShareAPI.get(activity).getLastWXCallback().getIntExtra("_wxapi_command_type", 0));
    }
}
