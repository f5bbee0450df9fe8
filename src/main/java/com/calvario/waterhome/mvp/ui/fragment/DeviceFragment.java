/*
 * Hosts the device tab's views and hands user actions to DevicePresenter, which calls back through
 * DeviceContract.View. Injection builds the presenter, whose constructor passes in the list
 * adapter through setDeviceAdapter. initData then attaches that adapter, wires pull to refresh and
 * asks for the home banners, and onResume reloads the device list each time. Results come back
 * through showBanner, finishRefresh and the adapter's own data, while a QR scan round-trips
 * through the ZXing scanner and onActivityResult.
 */
package com.calvario.waterhome.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.di.component.DaggerDeviceComponent;
import com.calvario.waterhome.di.module.DeviceModule;
import com.calvario.waterhome.mvp.contract.DeviceContract;
import com.calvario.waterhome.mvp.event.ToggleEvent;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.presenter.DevicePresenter;
import com.calvario.waterhome.mvp.ui.activity.BindDeviceActivity;
import com.calvario.waterhome.mvp.ui.adapter.DeviceAdapter;
import com.calvario.waterhome.view.IconFontTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab with the bound devices: banners on top, the list with pull to refresh, and the add icon
 * whose popup scans a QR code or binds by hand. A long press on a device unbinds it after
 * confirming.
 */
public class DeviceFragment extends BaseFragment<DevicePresenter> implements DeviceContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_add)
    IconFontTextView itvAdd;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.srl_device)
    SwipeRefreshLayout srlDevice;
    @BindView(R.id.rv_device)
    RecyclerView rvDevice;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /* 首页轮播图类型 */
    private static final int BANNER_TYPE_HOME = 2;

    /**
     * Arrives through setDeviceAdapter during injection, before initData attaches it to rvDevice.
     */
    private DefaultAdapter<DeviceEntity> mDeviceAdapter;
    /**
     * Built against the host activity in setupFragmentComponent and handed to the presenter
     * through getRxPermissions.
     */
    private RxPermissions mRxPermissions;
    /**
     * Shared with the banner pager adapter, which reads it for the page count and the pages.
     * showBanner refills this same list in place, so the adapter always sees the current banners.
     */
    private List<BannerEntity> mBannerList = new ArrayList<>();

    public static DeviceFragment newInstance() {
        DeviceFragment fragment = new DeviceFragment();
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view; inject creates mPresenter, and
        // through it the device adapter.
        DaggerDeviceComponent
                .builder()
                .appComponent(appComponent)
                .deviceModule(new DeviceModule(this))
                .build()
                .inject(this);
        // Ready before the presenter asks for it from the add popup.
        mRxPermissions = new RxPermissions(getActivity());
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_device, container, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的设备");
        rvDevice.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDevice.setAdapter(mDeviceAdapter);
        srlDevice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same list that onResume loads, and finishRefresh is how the
                // spinner is stopped again.
                mPresenter.getDeviceList(mActivity);
            }
        });
        initBanner();
        // Banners load once per view creation, unlike the device list, which reloads on every
        // resume.
        mPresenter.getBannerList(BANNER_TYPE_HOME);
    }

    /**
     * The list is loaded on every return to the screen, so a device bound or unbound elsewhere
     * shows at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getDeviceList(mActivity);
    }

    /**
     * One picture per banner.
     */
    private void initBanner() {
        vpBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mBannerList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                BannerEntity banner = mBannerList.get(position);
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder background shows until Glide draws the picture over it.
                imageView.setBackgroundResource(R.drawable.shape_ad_placeholder);
                Glide.with(DeviceFragment.this).load(banner.getImage()).into(imageView);
                // The pager expects the page to be added to the container here, and destroyItem
                // removes it again.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void showBanner(List<BannerEntity> bannerList) {
        mBannerList.clear();
        // A null list is treated as empty, which hides the pager.
        if (bannerList != null) {
            mBannerList.addAll(bannerList);
        }
        vpBanner.getAdapter().notifyDataSetChanged();
        // With no banners the pager takes no space at all.
        vpBanner.setVisibility(mBannerList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called from the presenter's constructor, during injection: the adapter is kept for
     * initData. Its unbind requests are confirmed first.
     */
    @Override
    public void setDeviceAdapter(DefaultAdapter<DeviceEntity> deviceAdapter) {
        // The cast on the next line requires the presenter to hand in a DeviceAdapter; any other
        // DefaultAdapter throws ClassCastException there.
        mDeviceAdapter = deviceAdapter;
        ((DeviceAdapter) deviceAdapter).setOnUnbindListener(new DeviceAdapter.OnUnbindListener() {
            @Override
            public void onUnbind(final int position) {
                new DialogUtils(new DialogUtils.OnPositiveBtnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on the dialog's positive button, with the position captured at
                        // the long press.
                        mPresenter.unbindDevice(position);
                    }
                }).show(mActivity, "提示", "您确定解绑该设备吗？", true, true, null);
            }
        });
    }

    @Override
    public void launchZxing() {
        // The scanner returns its result to this fragment's onActivityResult rather than to the
        // activity's.
        IntentIntegrator.forSupportFragment(this).initiateScan();
    }

    /**
     * A scanned code opens the bind screen as a scan (not "ManualBind"). A cancelled scan does
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A null result means the request was not the scanner's, so it goes on to the default
        // handling.
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // Empty and null contents both count as no scan.
        if (!TextUtils.isEmpty(result.getContents())) {
            launchActivity(new Intent(mActivity, BindDeviceActivity.class));
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void finishRefresh() {
        // The spinner is stopped only when a pull started it; the loads from onResume never show
        // it.
        if (srlDevice.isRefreshing()) {
            srlDevice.setRefreshing(false);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the same check with NullPointerException.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.itv_toggle, R.id.itv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_toggle:
                // MainActivity opens or closes the side menu.
                EventBus.getDefault().post(new ToggleEvent());
                break;
            case R.id.itv_add:
                // The popup covers the area under the title bar.
                mPresenter.showPopupWindow(itvAdd, llContent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super builds the root view through initView. Binding it fills the @BindView fields,
        // which are null before this and are cleared again by unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references so that the fragment holds no views once they are
        // destroyed.
        unbinder.unbind();
    }
}
