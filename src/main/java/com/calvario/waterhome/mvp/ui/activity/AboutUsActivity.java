/*
 * Shows a static information screen with a back arrow and a tappable service-line row. Dagger
 * injects the presenter during setupActivityComponent, and RxPermissions is created straight
 * after, so it exists before any click can reach the presenter. The presenter calls back through
 * getRxPermissions, showMessage and launchActivity; clicks go through the single onClick handler.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerAboutUsComponent;
import com.calvario.waterhome.di.module.AboutUsModule;
import com.calvario.waterhome.mvp.contract.AboutUsContract;
import com.calvario.waterhome.mvp.presenter.AboutUsPresenter;
import com.calvario.waterhome.view.IconFontTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * About us screen: the app's name and the service line. Tapping the line asks the presenter to
 * call, which dials only after the phone permission is granted.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    private RxPermissions mRxPermissions;

    /**
     * The base activity calls this before initView and initData, so the presenter is injected
     * before the layout is bound.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAboutUsComponent
                .builder()
                .appComponent(appComponent)
                .aboutUsModule(new AboutUsModule(this))
                .build()
                .inject(this);
        // Created right after injection, so getRxPermissions returns it whenever the presenter
        // asks.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected View initView() {
        // Inflated without a parent; the base activity is expected to install the returned view
        // and bind the fields above.
        return LayoutInflater.from(this).inflate(R.layout.activity_about_us, null, false);
    }

    @Override
    protected void initData() {
        // The title is set in code, so the layout's title text view is shared with other screens.
        tvTitle.setText("关于我们");
    }

    /**
     * Never null after setup, since it is created right after injection.
     */
    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * The screen has no loading state, so both loading callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any start is attempted.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closing the screen is the view's only way to end itself, used by back.
        finish();
    }

    /**
     * One handler for both clickable views; the id decides what happens.
     */
    @OnClick({R.id.itv_back, R.id.ll_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                killMyself();
                break;
            case R.id.ll_call:
                // The presenter checks the phone permission before dialling; this screen only
                // forwards the tap.
                mPresenter.call();
                break;
        }
    }
}
