/*
 * Shows a pick list of either device series or device models and returns the chosen entity to the
 * activity that started it. An int extra under PARAMETER_TYPE selects the mode: 0 for series, 1
 * for models of the series given by a seriesId extra. initData asks the presenter to prepare the
 * matching adapter and load the list, and the presenter hands the adapter back through setAdapter.
 * Either passBackData overload puts the entity in a result intent, sets RESULT_OK and closes the
 * screen.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerParameterComponent;
import com.calvario.waterhome.di.module.ParameterModule;
import com.calvario.waterhome.mvp.contract.ParameterContract;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;
import com.calvario.waterhome.mvp.presenter.ParameterPresenter;
import com.calvario.waterhome.view.IconFontTextView;

public class ParameterActivity extends BaseActivity<ParameterPresenter> implements ParameterContract.View {

    /**
     * Intent extra key read in initData to choose between series mode and model mode.
     */
    private static final String PARAMETER_TYPE = "PARAMETER_TYPE";
    /**
     * Result extra key under which the chosen SeriesEntity or ModelEntity is returned.
     */
    private static final String PARAMETER_RESULT = "PARAMETER_RESULT";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;
    @BindView(R.id.rv_parameter)
    RecyclerView rvParameter;//数据容器
    private int mType;//0系列 1型号
    private int seriesId;//当前机器对应的系列Id

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerParameterComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .parameterModule(new ParameterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_parameter, null, false);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so the screen opens in series mode.
        mType = getIntent().getIntExtra(PARAMETER_TYPE, 0);
        switch (mType) {
            case 0://系列
                tvTitle.setText("设备系列");
                mPresenter.setSeriesAdapter();
                // The series request always sends the fixed value 128, converted to text.
                mPresenter.getSeriesList(this, String.valueOf(128));
                break;
            case 1://型号
                tvTitle.setText("设备型号");
                // Without a seriesId extra, the models are requested for series 0.
                seriesId = getIntent().getIntExtra("seriesId", 0);
                mPresenter.setModelAdapter();
                mPresenter.getModelList(this, String.valueOf(seriesId));
                break;
            // Any other type sets no title, no adapter and makes no request.
            default:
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
        // Binds the annotated views and the back-button click to this activity after the base
        // class has run its own creation steps.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.itv_back})
    public void onClick() {
        killMyself();
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        // Each call installs a fresh vertical LinearLayoutManager and adds one more divider
        // decoration before attaching the adapter.
        rvParameter.setLayoutManager(new LinearLayoutManager(this));
        rvParameter.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvParameter.setAdapter(adapter);
    }

    @Override
    public void passBackData(SeriesEntity t) {
        Intent intent = new Intent();
        // The entity is stored under PARAMETER_RESULT, so the starting activity must read that
        // same key from the result intent.
        intent.putExtra(PARAMETER_RESULT, t);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void passBackData(ModelEntity t) {
        Intent intent = new Intent();
        intent.putExtra(PARAMETER_RESULT, t);
        setResult(RESULT_OK, intent);
        finish();
    }
}
