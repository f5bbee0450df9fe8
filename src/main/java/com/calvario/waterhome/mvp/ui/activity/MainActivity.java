/*
 * Hosts the three home pages and the side menu. initData sets up the menu list, asks the presenter
 * for the menu, and adds the pages hidden. It then checks the device tab, which shows the first
 * page through the tab listener, and finally starts the location upload. The menu adapter reaches
 * this activity twice: once from the presenter during injection, and again through updateMenu when
 * the data arrives. ToggleEvent is received only between onStart and onStop. The location is the
 * newest last known fix among the enabled providers, and it is sent once as longitude and
 * latitude.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerMainComponent;
import com.calvario.waterhome.di.module.MainModule;
import com.calvario.waterhome.mvp.contract.MainContract;
import com.calvario.waterhome.mvp.event.ToggleEvent;
import com.calvario.waterhome.mvp.presenter.MainPresenter;
import com.calvario.waterhome.mvp.ui.adapter.MenuAdapter;
import com.calvario.waterhome.mvp.ui.fragment.DeviceFragment;
import com.calvario.waterhome.mvp.ui.fragment.MallFragment;
import com.calvario.waterhome.mvp.ui.fragment.MessageFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the home tabs (devices, mall, messages) switched by the bottom bar, and the side
 * menu from the server, opened and closed by ToggleEvent. Uploads the location once permitted.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult, so the results of
     * any other permission request are ignored.
     */
    private static final int LOCATION_REQUEST_CODE = 200;
    /* 首页的三个页面的 tag：设备、商城、消息 */
    private static final String[] TAGS = {"device", "mall", "message"};

    /**
     * Holds the latest adapter from the presenter; rvMenu shows it only after updateMenu has run.
     */
    private MenuAdapter mMenuAdapter;
    /**
     * One slot per tag, so index i matches TAGS[i] and the tab order: 0 device, 1 mall, 2 message.
     * initFragments fills the slots.
     */
    private Fragment[] mFragments = new Fragment[TAGS.length];

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter. The presenter's menu adapter
        // is handed over during this step.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
    }

    @Override
    protected void initData() {
        // Only the layout manager is set here; the adapter is attached in updateMenu.
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        // The request starts before the pages exist, and the menu fills in whenever the answer
        // arrives.
        mPresenter.getMenuList();
        // Must come before rgTab.check below, because showFragment reads mFragments and needs
        // every slot filled.
        initFragments();
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_device:
                        showFragment(0);
                        break;
                    case R.id.rb_mall:
                        showFragment(1);
                        break;
                    case R.id.rb_message:
                        showFragment(2);
                        break;
                }
            }
        });
        // Checking the tab fires the listener set just above, so the device page appears through
        // showFragment(0) without a separate call.
        rgTab.check(R.id.rb_device);
        // Runs on every initData, so a new instance of the screen sends the location again.
        uploadLocation();
    }

    /**
     * Adds the three home pages once, all hidden; after a recreation the restored ones are reused.
     */
    private void initFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After a recreation the fragment manager has already restored the pages under their
            // tags, so they are looked up first. Only missing pages are created, which keeps
            // fl_content from holding duplicates.
            mFragments[i] = fm.findFragmentByTag(TAGS[i]);
            if (mFragments[i] == null) {
                // The index picks the class: 0 gives DeviceFragment, 1 MallFragment, 2
                // MessageFragment, matching TAGS.
                mFragments[i] = i == 0 ? DeviceFragment.newInstance() : i == 1 ? MallFragment.newInstance() : MessageFragment.newInstance();
                ft.add(R.id.fl_content, mFragments[i], TAGS[i]);
            }
            // Every page, new or restored, starts hidden; the tab listener decides which one
            // appears.
            ft.hide(mFragments[i]);
        }
        // commitNow runs the transaction synchronously, so the pages are added by the time this
        // method returns.
        ft.commitNow();
    }

    private void showFragment(int index) {
        // Shows the page at index and hides the other two in one transaction. An index outside 0
        // to 2 matches nothing and hides all three.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                ft.show(mFragments[i]);
            } else {
                ft.hide(mFragments[i]);
            }
        }
        // commit is queued, so the switch takes effect on a later pass of the main thread, not
        // inside this call.
        ft.commit();
    }

    /**
     * Called from the presenter's constructor, during injection: the adapter is kept, and
     * updateMenu puts it on the menu list once the server's menu arrives.
     */
    @Override
    public void setMenuAdapter(MenuAdapter adapter) {
        mMenuAdapter = adapter;
    }

    /**
     * The server's menu has arrived: the side menu shows the presenter's adapter.
     */
    @Override
    public void updateMenu(MenuAdapter menuAdapter) {
        mMenuAdapter = menuAdapter;
        // setAdapter is called only when the adapter differs, so a repeated update with the same
        // adapter does not rebind the whole list.
        if (rvMenu.getAdapter() != mMenuAdapter) {
            rvMenu.setAdapter(mMenuAdapter);
        }
    }

    /**
     * The home pages post ToggleEvent from their menu icon: the side menu opens, or closes when
     * open. It moves at once, without sliding, so its state is settled when the event returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleEvent(ToggleEvent event) {
        if (dlMain.isDrawerOpen(GravityCompat.START)) {
            dlMain.closeDrawer(GravityCompat.START, false);
        } else {
            dlMain.openDrawer(GravityCompat.START, false);
        }
    }

    /**
     * Uploads the location when the permission is held, else asks for it first.
     */
    private void uploadLocation() {
        // Either permission is enough, because sendLocation reads whatever enabled providers are
        // allowed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            sendLocation();
        } else {
            // Both permissions are asked for in one request; the answer comes back in
            // onRequestPermissionsResult under this code.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_REQUEST_CODE) {
            return;
        }
        // One granted entry is enough: coarse granted with fine denied still sends. If every entry
        // is denied, nothing is sent and no second request is made.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                sendLocation();
                return;
            }
        }
    }

    /**
     * Sends the newest last known location of the enabled providers, if there is one.
     */
    @SuppressWarnings("MissingPermission")
    private void sendLocation() {
        // With no location service, nothing is sent and no error is shown.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // true keeps only enabled providers, so a switched-off provider is never queried.
        List<String> providers = locationManager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Keeps the most recent fix by time: fixes at 1000 and 5000 ms keep the 5000 one.
            // Providers with no last known fix are skipped.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            // Longitude goes first, then latitude, in the order the presenter method takes them.
            mPresenter.uploadLocationInfo(best.getLongitude(), best.getLatitude());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // A null message throws before the snackbar appears.
        UiUtils.SnackbarText(message);
    }

    /**
     * The side menu opens the screens; it is closed so that it is not open on return.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Closed without animation, so the drawer is already shut before the next screen starts.
        dlMain.closeDrawer(GravityCompat.START, false);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Only the visible main screen follows ToggleEvent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the calls paired. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
