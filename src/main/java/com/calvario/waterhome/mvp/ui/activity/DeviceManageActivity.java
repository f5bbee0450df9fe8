/*
 * Shows the bound devices in a vertical list with dividers. Dagger injection creates the
 * presenter, and the presenter passes its adapter back through setAdapter. initData then sets up
 * the list around that adapter. Every onResume asks the presenter for the device list, so the
 * adapter's data is loaded on first show and reloaded on each return. Messages and screen launches
 * requested by the presenter go through the app-wide UiUtils helpers, and the back arrow closes
 * the screen.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerDeviceManageComponent;
import com.calvario.waterhome.di.module.DeviceManageModule;
import com.calvario.waterhome.mvp.contract.DeviceManageContract;
import com.calvario.waterhome.mvp.presenter.DeviceManagePresenter;
import com.calvario.waterhome.mvp.ui.adapter.DeviceManageAdapter;
import com.calvario.waterhome.view.IconFontTextView;

/**
 * Lists the bound devices. The presenter builds the adapter and opens the tapped device's
 * management detail.
 */
public class DeviceManageActivity extends BaseActivity<DeviceManagePresenter> implements DeviceManageContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    /**
     * Handed over by the presenter while it is being injected, so it is attached to the list in
     * initData.
     */
    private DeviceManageAdapter mAdapter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module is given this activity as the contract's view, which is how the presenter can
        // reach setAdapter and showMessage. inject then fills mPresenter, and that must happen
        // before initData uses the adapter.
        DaggerDeviceManageComponent
                .builder()
                .appComponent(appComponent)
                .deviceManageModule(new DeviceManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's XML layout params are not applied at this point.
        return LayoutInflater.from(this).inflate(R.layout.activity_device_manage, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设备管理");
        rvDevice.setLayoutManager(new LinearLayoutManager(this));
        rvDevice.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Depends on setAdapter having already run during injection. No data is added here,
        // because the first load comes from onResume.
        rvDevice.setAdapter(mAdapter);
    }

    /**
     * Reloads on every return, so an alias saved in the detail screen shows in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after initData on the first show, so this one call covers both the
        // first load and every later reload. The activity is passed as the context.
        mPresenter.getDeviceList(this);
    }

    @Override
    public void setAdapter(DeviceManageAdapter adapter) {
        // Only stores the reference; the adapter is attached to the list in initData.
        mAdapter = adapter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is built.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.itv_back)
    public void onViewClicked() {
        // The back arrow ends the screen the same way the presenter's killMyself does.
        killMyself();
    }
}
