/*
 * Shows one bound device's details (name, picture, alias, phone, MAC and a barcode of its device
 * number) and lets the user rename or unbind it. initData reads the DeviceEntity passed in the
 * launching intent once, and every later action reads that same entity. Dagger sets mPresenter and
 * ButterKnife binds the views. Both must be in place before a click reaches onViewClicked, which
 * hands the save and unbind actions to the presenter.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.app.utils.QRCodeUtil;
import com.calvario.waterhome.di.component.DaggerDeviceManageDetailComponent;
import com.calvario.waterhome.di.module.DeviceManageDetailModule;
import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.presenter.DeviceManageDetailPresenter;
import com.calvario.waterhome.view.IconFontTextView;

public class DeviceManageDetailActivity extends BaseActivity<DeviceManageDetailPresenter> implements DeviceManageDetailContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_brand)
    TextView tvName;
    @BindView(R.id.et_alias)
    EditText etAlias;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    /**
     * 设备信息
     */
    private DeviceEntity mDeviceEntity;

    /**
     * Builds the screen's component from the app-wide component and a module that holds this
     * activity as the contract view, then injects it, which sets mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceManageDetailComponent
                .builder()
                .appComponent(appComponent)
                .deviceManageDetailModule(new DeviceManageDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_device_manage_detail, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设备管理");
        itvFunction.setText("保存");
        // The launching intent must carry a parcelable DeviceEntity under the key "device",
        // because every following line and both click actions dereference it.
        mDeviceEntity = getIntent().getParcelableExtra("device");
        // Brand and model are joined with no separator, so brand "AB" with model "X1" shows
        // "ABX1".
        tvName.setText(mDeviceEntity.getBrand() + mDeviceEntity.getModel());
        Glide.with(this).load(mDeviceEntity.getThumb()).into(ivDevice);
        etAlias.setText(mDeviceEntity.getAlias());
        tvTel.setText(mDeviceEntity.getTel());
        tvMac.setText(mDeviceEntity.getMac());
        // Encodes the device number as a barcode bitmap of 900 by 300 pixels and shows it
        // directly, with no caching.
        Bitmap bitmap = QRCodeUtil.createBarcode(this, mDeviceEntity.getDeviceNo(), 900, 300, true);
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A null message fails the precondition check before any snackbar is built.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    /**
     * Also serves the back button, so the presenter and the UI close the screen the same way.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The BindView fields stay null until ButterKnife.bind runs here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.itv_back, R.id.itv_function, R.id.btn_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                killMyself();
                break;
            case R.id.itv_function:
                // Saves whatever text the alias field holds, which may be empty, against the
                // user-device id rather than the device number.
                mPresenter.updateAlias(mDeviceEntity.getUserDeviceId(), etAlias.getText().toString());
                break;
            case R.id.btn_unbind:
                // Unbinding asks for confirmation first, and the presenter is called with the
                // device number only when the positive button is pressed.
                new DialogUtils(new DialogUtils.OnPositiveBtnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.unbindDevice(mDeviceEntity.getDeviceNo());
                    }
                }).show(this, "提示", "您确定解绑该设备吗？", true, true, null);
                break;
        }
    }
}
