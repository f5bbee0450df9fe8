/*
 * Screen where the user picks a device series and a model through ParameterActivity, fills in or
 * accepts a device encoding, and then moves on to NetworkSettingsActivity. Each selectable row
 * records its kind in mType and opens ParameterActivity for a result. onActivityResult then uses
 * mType to decide whether the returned parcelable is a series or a model. A model can be picked
 * only after a series, because the series id is sent along with the request. mType and the chosen
 * series survive recreation through the saved state, while the chosen model does not.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerBindDeviceComponent;
import com.calvario.waterhome.di.module.BindDeviceModule;
import com.calvario.waterhome.mvp.contract.BindDeviceContract;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;
import com.calvario.waterhome.mvp.presenter.BindDevicePresenter;
import com.calvario.waterhome.view.IconFontTextView;

/**
 * <pre>
 *     desc   : 绑定设备界面
 * </pre>
 */
public class BindDeviceActivity extends BaseActivity<BindDevicePresenter> implements BindDeviceContract.View{

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.ll_series)
    LinearLayout llSeries;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.ll_model)
    LinearLayout llModel;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.ll_encoding)
    LinearLayout llEncoding;
    @BindView(R.id.et_encoding)
    EditText etEncoding;
    @BindView(R.id.btn_bind)
    Button btnBind;

    /* 判断是否是手动绑定 */
    private boolean isManualBind = false;

    /* 请求 requestCode */
    private static final int PARAMETER_REQUEST_CODE = 100;
    /* 传递的参数 */
    private static final String PARAMETER_TYPE = "PARAMETER_TYPE";
    /* 返回的结果 */
    private static final String PARAMETER_RESULT = "PARAMETER_RESULT";

    /* 选择的类型（系列、规格、编码） */
    private int mType;

    /* 选择的系列实体 */
    private SeriesEntity mSeriesEntity;
    /* 选择的型号实体 */
    private ModelEntity mModelEntity;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The Dagger component built here injects the presenter; BindDeviceModule receives this
        // activity as the contract's view.
        DaggerBindDeviceComponent
                .builder()
                .appComponent(appComponent)
                .bindDeviceModule(new BindDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's layout parameters are not resolved against any
        // container here.
        return LayoutInflater.from(this).inflate(R.layout.activity_bind_device, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("绑定设备");
        /* 取得手动绑定值 */
        isManualBind = getIntent().getBooleanExtra("ManualBind", false);
        // The ManualBind extra defaults to false, so an Intent without it also shows the device
        // image.
        if (!isManualBind){
            ivDevice.setVisibility(View.VISIBLE);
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
        // Fills the @BindView fields and wires the @OnClick handler below to this activity's
        // views.
        ButterKnife.bind(this);
        // A screen recreated while a picker is open (e.g. turned) keeps which picker it opened and
        // the chosen series; the layout keeps the shown texts.
        if (savedInstanceState != null) {
            // getInt yields 0 when the key is absent. The parcelable is null if no series had been
            // chosen before saving.
            mType = savedInstanceState.getInt(PARAMETER_TYPE);
            // With mSeriesEntity restored, a model can still be requested after recreation without
            // picking the series again.
            mSeriesEntity = savedInstanceState.getParcelable(PARAMETER_RESULT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PARAMETER_TYPE, mType);
        outState.putParcelable(PARAMETER_RESULT, mSeriesEntity);
    }

    /**
     * Each picker row sets mType before launching, because onActivityResult reads it to interpret
     * the returned value.
     */
    @OnClick({R.id.itv_back, R.id.ll_series, R.id.ll_model, R.id.ll_encoding, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                //返回
                killMyself();
                break;
            case R.id.ll_series:
                //选择系列
                mType = 0;
                enterParameterActivity(mType);
                break;
            case R.id.ll_model:
                //选择型号
                mType = 1;
                enterParameterActivity(mType);
                break;
            case R.id.ll_encoding:
                //手动输入编码
                mType = 2;
                enterParameterActivity(mType);
                break;
            case R.id.btn_bind:
                //执行绑定操作
                doBindDevice();
                break;
        }
    }

    /**
     * 进行绑定设备操作
     */
    private void doBindDevice() {
        //只需判断系列、型号、编码是否已选择/填写
        if (TextUtils.isEmpty(tvSeries.getText().toString())) {
            // The checks run in order and report only the first empty field. For example, with a
            // series chosen but no model, only the model prompt is shown. The check looks at the
            // displayed texts, not at the stored entities.
            showMessage("请选择设备系列");
        } else if (TextUtils.isEmpty(tvModel.getText().toString())) {
            showMessage("请选择设备型号");
        } else if (TextUtils.isEmpty(etEncoding.getText().toString())) {
            showMessage("请输入设备编码");
        } else {
            Intent intent = new Intent(this, NetworkSettingsActivity.class);
            // Only the encoding text goes forward, under the key "deviceNo". Plain startActivity
            // keeps this screen on the back stack.
            intent.putExtra("deviceNo",etEncoding.getText().toString());
            startActivity(intent);
        }
    }

    /**
     * 进入公用参数界面
     *
     * @param type 选择的类型 0：系列、1：规格、2：编码
     */
    private void enterParameterActivity(int type) {
        Intent intent = new Intent(this, ParameterActivity.class);
        //传递选择的类型
        intent.putExtra(PARAMETER_TYPE, type);
        // Only type 1 needs an extra. Types 0 and 2 send just the type.
        switch (type) {
            case 1:
                // Returns before startActivityForResult, so no picker opens and mType keeps the
                // value 1 already set by onClick.
                if (mSeriesEntity == null) {
                    ToastUtils.showLong("请先选择设备系列");
                    return;
                }
                //传递系列合集ID
                intent.putExtra("seriesId", mSeriesEntity.getSeriesId());
                break;
        }
        //启动Activity
        startActivityForResult(intent, PARAMETER_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PARAMETER_REQUEST_CODE:
                //返回公用参数界面的结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The kind of result is decided by mType at return time, not by anything
                        // inside data.
                        switch (mType) {
                            case 0:
                                //选择的系列
                                mSeriesEntity = data.getParcelableExtra(PARAMETER_RESULT);
                                tvSeries.setText(mSeriesEntity.getSeriesName());
                                break;
                            case 1:
                                //选择的型号
                                mModelEntity = data.getParcelableExtra(PARAMETER_RESULT);
                                tvModel.setText(mModelEntity.getModelName());
                                // Picking a model overwrites any encoding typed earlier with that
                                // model's number, which the user can still edit afterwards.
                                etEncoding.setText(mModelEntity.getModelNo());
                                break;
                        }
                    }
                }
                break;
        }
    }
}
