/*
 * Lists the filters of one device, taken from the intent that started the screen. Injection hands
 * over the presenter's adapter through setAdapter. initData attaches the adapter to a vertical
 * list and then feeds it the list from getFilterList. The data is read once, at setup, so a
 * changed intent later has no effect on the list. The back arrow closes the screen.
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
import com.calvario.waterhome.di.component.DaggerFilterComponent;
import com.calvario.waterhome.di.module.FilterModule;
import com.calvario.waterhome.mvp.contract.FilterContract;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.presenter.FilterPresenter;
import com.calvario.waterhome.mvp.ui.adapter.BuyFilterAdapter;
import com.calvario.waterhome.view.IconFontTextView;

import java.util.ArrayList;

/**
 * Buy-filter screen: lists the device's filters passed under "FilterList"; the presenter opens a
 * tapped filter's shop page.
 */
public class FilterActivity extends BaseActivity<FilterPresenter> implements FilterContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    /**
     * Handed over by the presenter while it is being injected, so it is attached to the list in
     * initData.
     */
    private BuyFilterAdapter mAdapter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter, which also delivers the
        // adapter before initData runs.
        DaggerFilterComponent
                .builder()
                .appComponent(appComponent)
                .filterModule(new FilterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_filter, null, false);
    }

    @Override
    protected void initData() {
        // Only the title is fixed here; every row comes from the intent.
        tvTitle.setText("购买滤芯");
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        rvFilter.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter is attached before the data is added, so the list already has its layout
        // manager and dividers when the items arrive.
        rvFilter.setAdapter(mAdapter);
        // addData fills the presenter's list in place, which the adapter wraps.
        mAdapter.addData(getFilterList());
    }

    @Override
    public void setAdapter(BuyFilterAdapter adapter) {
        // Only stores the reference; attaching and filling happen in initData.
        mAdapter = adapter;
    }

    /**
     * The caller puts an ArrayList, which goes through the Serializable overload of putExtra.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<DeviceEntity.FilterBean> getFilterList() {
        // The cast is unchecked, so the element type is not verified at this point; a list of some
        // other type would fail only when one of its elements is used. An absent extra gives null.
        return (ArrayList<DeviceEntity.FilterBean>) getIntent().getSerializableExtra("FilterList");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before anything is shown.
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
    public void onClick() {
        // The back arrow only finishes the screen; the intent data is not changed.
        killMyself();
    }
}
