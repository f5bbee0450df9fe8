/*
 * Shows one device's details: a filter list whose header holds totals, service time and status
 * chips, or an offline panel instead. initData reads the device number and the on/off flag from
 * the launching intent, has the presenter set up the list, and on status 1 starts the presenter's
 * timer task. setAdapter2 builds the list and the header holder that later updates fill. Fresh
 * device data arrives through updateView, which switches between the online and offline views,
 * shows or hides a translucent layer for power status 2, and rebuilds the header. onDestroy drops
 * pending delays and closes open windows.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.di.component.DaggerDeviceDetailComponent;
import com.calvario.waterhome.di.module.DeviceDetailModule;
import com.calvario.waterhome.mvp.contract.DeviceDetailContract;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.presenter.DeviceDetailPresenter;
import com.calvario.waterhome.mvp.ui.adapter.FilterAdapter2;
import com.calvario.waterhome.view.IconFontTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

/**
 * ================================================
 * 描述:设备详情Activity
 * <p>
 * ================================================
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements DeviceDetailContract.View,
        View.OnClickListener {


    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_more)
    IconFontTextView itvMore;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.ll_off_line)
    LinearLayout llOffLine;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Created once in setupActivityComponent and handed to the presenter through
     * getRxPermission().
     */
    private RxPermissions mRxPermissions;
    /**
     * Device number from the launch intent's deviceNo extra, or null if the extra is missing; both
     * doTimerTask calls and getDeviceNo() use it.
     */
    private String deviceNo;
    /**
     * Holds the list header's views. ButterKnife.bind fills its fields in the constructor, so the
     * header layout must contain every id below or construction throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_assistant)
        TextView tvAssistant;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_repair)
        TextView tvRepair;
        @BindView(R.id.itv_power)
        IconFontTextView itvPower;
        @BindView(R.id.itv_wifi)
        IconFontTextView itvWifi;
        @BindView(R.id.itv_bluetooth)
        IconFontTextView itvBluetooth;
        @BindView(R.id.ll_function)
        LinearLayout llFunction;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Set only in setAdapter2. updateView, showDeviceStatus and setIconFont dereference it, so
     * device data must not be shown before the list is set up.
     */
    private ViewHolder holder;
    /**
     * On/off flag at launch: 0 means offline and 1 means online, and 1 is used when the extra is
     * absent. Later changes are read from DeviceEntity instead.
     */
    private int mOnOffStatus;
    /**
     * Latest data from updateView. It stays null until the first update, which is why the more and
     * assistant taps do nothing before then.
     */
    private DeviceEntity mDeviceEntity;
    /**
     * Translucent power-off layer and its content view, built lazily and kept for the activity's
     * lifetime.
     */
    private PopupWindow shadePop;
    private View shadeView;
    /**
     * Created in setupActivityComponent and used for the repair dialog and the status chips.
     */
    private LayoutInflater mInflater;
    private HeaderAndFooterWrapper headerAdapter;
    /**
     * Last repair dialog shown. Each repair tap replaces it, and the dialog's own options dismiss
     * it.
     */
    private AlertDialog repairDialog;
    /**
     * Created during construction on the main thread, so the delayed notice runs there; onDestroy
     * clears it.
     */
    private final Handler noticeHandler = new Handler();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter before anything in the activity calls it.
        DaggerDeviceDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceDetailModule(new DeviceDetailModule(this))
                .build()
                .inject(this);
        mInflater = LayoutInflater.from(this);
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's layout params are not applied here.
        return LayoutInflater.from(this).inflate(R.layout.activity_device_detail, null, false);
    }

    @Override
    protected void initData() {
        itvBack.setOnClickListener(this);
        llRefresh.setOnClickListener(this);
        deviceNo = getIntent().getStringExtra("deviceNo");
        // Only 0 and 1 are handled; any other value sets neither view and starts no timer task.
        // Example: with the extra absent the value is 1, so the online view is shown and
        // doTimerTask starts.
        mOnOffStatus = getIntent().getIntExtra("OnOffStatus", 1);
        // The presenter builds the filter adapter. The header holder that updateView needs is
        // created in this activity's setAdapter2.
        mPresenter.setAdapter2(this);
        switch (mOnOffStatus) {
            case 0:
                setOfflineView();
                break;
            case 1:
                setOnlineView();
                mPresenter.doTimerTask(this, deviceNo);
                break;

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
        // Throws on a null message instead of passing it on.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onClick(View v) {
        // itv_more and the three header buttons get this listener only in setAdapter2, so those
        // cases cannot fire before the list is set up.
        switch (v.getId()) {
            case R.id.itv_back:
                killMyself();
                break;
            case R.id.itv_more:
                if (mDeviceEntity != null) mPresenter.showPopupWindow(itvMore, rvFilter);
                break;
            case R.id.tv_buy:
                mPresenter.buyFilter();
                break;
            case R.id.tv_assistant:
                // The notice also comes from device data, so it waits for the first updateView too.
                if (mDeviceEntity != null) showNotice();
                break;
            case R.id.tv_repair:
                doRepair();
                break;
            case R.id.ll_refresh:
                // The refresh tap on the offline panel restarts the timer task with the same
                // device number. The views change only when updateView next reports.
                mPresenter.doTimerTask(this, deviceNo);
                break;
        }
    }

    /**
     * Shows a progress dialog for a fixed 2000 ms before the notice. mDeviceEntity is read when
     * the delay ends, not when the tap happens. Leaving the screen drops a pending notice.
     */
    private void showNotice() {
        DialogUtils.showProgressDialog(this, "正在查询，请稍后...");
        noticeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.dismissProgressDialog();
                new AlertDialog.Builder(DeviceDetailActivity.this)
                        .setMessage(mDeviceEntity.getNoticeMsg())
                        .setNegativeButton("确定", null)
                        .show();
            }
        }, 2000);
    }

    @Override
    public void updateView(DeviceEntity device) {
        mDeviceEntity = device;
        // Any on/off status other than 1 counts as offline.
        if (mDeviceEntity.getOnoffStatus() == 1) {

            setOnlineView();

            // Power status 2 covers the list with a translucent layer anchored under the more
            // icon. It is full width (MATCH_PARENT) and as tall as the list measured on the first
            // show. The view and the popup are created once and reused; other statuses hide the
            // layer.
            if (mDeviceEntity.getPowerStatus() == 2) {
                if (shadeView == null) shadeView = LayoutInflater.from(this).inflate(R.layout.layout_translucence, null);

                if (shadePop == null) shadePop = new PopupWindow(shadeView, ViewGroup.LayoutParams.MATCH_PARENT, rvFilter.getHeight());
                if (!shadePop.isShowing()) shadePop.showAsDropDown(itvMore);
                //半透明图层
            } else {
                if (shadePop != null && shadePop.isShowing()) shadePop.dismiss();
            }

            tvTitle.setText(device.getModel());
            // The amount is shown as the raw getWaterMl number, without a unit.
            holder.tvAmount.setText(String.valueOf(device.getWaterMl()));
            holder.tvDuration.setText(getServiceTime(device));

            showDeviceStatus(device);
        } else setOfflineView();

    }


    /**
     * Turns service time in hours into a phrase in year, day and hour units. A year is taken as
     * 365 × 24 = 8760 hours, and parts equal to zero are left out. Examples: 50 gives 2 days 2
     * hours, 8784 gives 1 year 1 day, and 8760 gives 1 year. Values below 24, including zero and
     * negatives, print as plain hours.
     */
    private SpannableString getServiceTime(DeviceEntity device) {
        int time = device.getServiceTime();
        String duration;
        if (time < 24) {//1天
            duration = time + "小时";
        } else if (time >= 24 && time < 365 * 24) {
            int day = time / 24;
            int hour = time % 24;
            if (hour == 0) duration = day + "天";
            else duration = day + "天" + time % 24 + "小时";
        } else {
            int year = time / (365 * 24);
            int day = time % (365 * 24) / 24;
            int hour = time % (365 * 24) % 24;
            if (hour == 0) {
                if (day == 0) duration = year + "年";
                else duration = year + "年" + day + "天";
            } else {
                if (day == 0) duration = year + "年" + hour + "小时";
                else duration = year + "年" + day + "天" + hour + "小时";
            }
        }

        // The fixed prefix is 7 characters long, so spans from 7 to 7 + duration.length() cover
        // exactly the duration. That text is enlarged 1.5 times and made bold, while the trailing
        // character stays plain.
        StringBuilder sb = new StringBuilder("小智已为您服务");
        sb.append(duration).append("啦");
        SpannableString ssb = new SpannableString(sb);
        ssb.setSpan(new RelativeSizeSpan(1.5f), 7, 7 + duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 7, 7 + duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void setAdapter2(FilterAdapter2 filterAdapter2) {
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against rvFilter with attachToRoot false, so the list's layout params apply
        // without adding the header twice.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_device_detail_header, rvFilter, false);
        holder = new ViewHolder(header);
        // The clicks are wired here and not in initData because the header buttons exist only
        // after inflation.
        itvMore.setOnClickListener(this);
        holder.tvBuy.setOnClickListener(this);
        holder.tvAssistant.setOnClickListener(this);
        holder.tvRepair.setOnClickListener(this);

        // The wrapper places the header before the filter items, so adapter position 0 is the
        // header.
        headerAdapter = new HeaderAndFooterWrapper(filterAdapter2);
        headerAdapter.addHeaderView(header);
        rvFilter.setAdapter(headerAdapter);


    }

    @Override
    public void setOfflineView() {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so callers on background threads can use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The offline panel is not covered by the power-off layer.
                if (shadePop != null && shadePop.isShowing()) shadePop.dismiss();
                rvFilter.setVisibility(View.GONE);
                llOffLine.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Unlike setOfflineView, this touches the views directly, so it must be called on the main
     * thread.
     */
    public void setOnlineView() {
        llOffLine.setVisibility(View.GONE);
        rvFilter.setVisibility(View.VISIBLE);
    }



    private void doRepair() {
        // A new view and a new dialog are built on every tap.
        View repairView = mInflater.inflate(R.layout.layout_repair, null, false);
        repairView.findViewById(R.id.ll_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                jump2WebView();
                // Each option acts first and then closes the dialog; the null and isShowing checks
                // cover a dialog that is already closed.
                if (repairDialog != null && repairDialog.isShowing()) repairDialog.dismiss();

            }
        });

        repairView.findViewById(R.id.ll_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPresenter.callPhone();
                if (repairDialog != null && repairDialog.isShowing()) repairDialog.dismiss();

            }
        });

        repairDialog = new AlertDialog.Builder(this)
                .setView(repairView)//展现一个自己定义的View
                .setNegativeButton("关闭", null)
                .show();

    }

    private void jump2WebView() {
        // Opens the repair web page in WebViewActivity, passing its address under the url extra.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "http://www.waterstore.example/shop/mobile/baoxiu.php");
        launchActivity(intent);
    }

    @Override
    public RxPermissions getRxPermission() {
        return mRxPermissions;
    }

    @Override
    public String getDeviceNo() {
        return deviceNo;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvFilter;
    }

    /**
     * Chips appear in the order of these checks.
     */
    private void showDeviceStatus(DeviceEntity device) {
        //清空再加,设备状态码为 0 时不显示
        holder.llFunction.removeAllViews();
        if (device.getMakeStatus() != 0)
            setIconFont(device.getMakeStatus(), R.string.ic_make, R.string.string_produce);
        if (device.getFullStatus() != 0)
            setIconFont(device.getFullStatus(), R.string.ic_full, R.string.string_full);
        if (device.getLeakStatus() != 0)
            setIconFont(device.getLeakStatus(), R.string.ic_leak, R.string.string_leak);
        if (device.getMissStatus() != 0)
            setIconFont(device.getMissStatus(), R.string.ic_lack, R.string.string_lack);
        if (device.getFixStatus() != 0)
            setIconFont(device.getFixStatus(), R.string.ic_repair, R.string.string_maintain);
        if (device.getWashStatus() != 0)
            setIconFont(device.getWashStatus(), R.string.ic_wash, R.string.string_wash);
        if (device.getSterilization() != 0)
            setIconFont(device.getSterilization(), R.string.ic_sterilize, R.string.string_sterilization);
        if (device.getStandbyStatus() != 0)
            setIconFont(device.getStandbyStatus(), R.string.ic_standby, R.string.string_standby);
    }

    /**
     * Inflates one chip with llFunction as its parent but unattached, then adds it. Status 1
     * colors the icon colorMain and status 2 colorDA; any other nonzero value keeps the layout's
     * default color.
     */
    private void setIconFont(int status, int resourceId, int stringId) {
        LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.flowlayout_device_detail_status, holder.llFunction, false);
        IconFontTextView itvFunction = (IconFontTextView) linearLayout.findViewById(R.id.itv_function);
        switch (status) {
            case 1:
                itvFunction.setTextColor(getResources().getColor(R.color.colorMain));
                break;
            case 2:
                itvFunction.setTextColor(getResources().getColor(R.color.colorDA));
                break;
        }
        itvFunction.setText(resourceId);
        TextView textView = (TextView) linearLayout.findViewById(R.id.tv_function);
        textView.setText(stringId);
        holder.llFunction.addView(linearLayout);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so a queued notice cannot open a dialog on
        // a destroyed activity.
        noticeHandler.removeCallbacksAndMessages(null);
        DialogUtils.dismissProgressDialog();
        // The progress dialog and popup are closed before super.onDestroy, so neither outlives the
        // activity's window.
        if (shadePop != null) shadePop.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to the share SDK so that flows it started from this screen get their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
