/*
 * Settings screen with three rows and a back arrow. All four views go through one click handler.
 * Two rows open other screens through this activity's own launchActivity, and the third hands the
 * version check to the presenter, which injection connects. Nothing is loaded when the screen
 * opens; initData only sets the title.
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
import com.calvario.waterhome.di.component.DaggerSettingComponent;
import com.calvario.waterhome.di.module.SettingModule;
import com.calvario.waterhome.mvp.contract.SettingContract;
import com.calvario.waterhome.mvp.presenter.SettingPresenter;
import com.calvario.waterhome.view.IconFontTextView;

/**
 * Settings screen: opens the personal info and About us screens, and checks the server for a newer
 * app version. getSupportFragmentManager, which the contract asks for, comes from the support
 * activity and is where the presenter shows the update dialog.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter, which the update row needs.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_setting, null, false);
    }

    @Override
    protected void initData() {
        // Only the title is set; the rows are static layout.
        tvTitle.setText("设置");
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
        // The presenter's text answers, such as the result of the version check, appear here as a
        // snackbar; a null message throws first.
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // The rows and the presenter share this path, so every launch from this screen goes
        // through UiUtils.
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Personal info and About us open their screens; check for updates asks the presenter, which
     * answers with the update dialog or the "already the newest" message.
     */
    @OnClick({R.id.itv_back, R.id.ll_personal_info, R.id.ll_about_us, R.id.ll_check_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itv_back:
                killMyself();
                break;
            case R.id.ll_personal_info:
                // Goes through launchActivity instead of startActivity, so row launches take the
                // same route as the presenter's launches.
                launchActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.ll_about_us:
                launchActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_check_update:
                // Nothing is returned here; the presenter answers later through showMessage or the
                // fragment manager.
                mPresenter.checkVersion();
                break;
        }
    }
}
