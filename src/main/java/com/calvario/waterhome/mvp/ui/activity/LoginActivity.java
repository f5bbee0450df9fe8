/*
 * Sign-in screen. Login passes the phone and password fields to the presenter. Register and
 * forgotten password both open one screen, told apart by a boolean extra. launchActivity here also
 * finishes this activity, so whatever the presenter opens takes the place of login. The register
 * links use plain startActivity, so login stays underneath them.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerLoginComponent;
import com.calvario.waterhome.di.module.LoginModule;
import com.calvario.waterhome.mvp.contract.LoginContract;
import com.calvario.waterhome.mvp.presenter.LoginPresenter;

/**
 * Login with phone and password. Register and forgotten password open RegisterActivity with
 * "isRegister" true or false.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_loginPhone)
    EditText mEditLoginPhone;
    @BindView(R.id.edit_loginPwd)
    EditText mEditLoginPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forgetPwd)
    TextView mTvForgetPwd;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter, which doLogin uses.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_login, null, false);
    }

    @Override
    protected void initData() {
        // Only the title is set; the fields start as the layout defines them.
        mTvTitle.setText("登录");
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
     * The presenter opens only MainActivity, after a successful login, so the login screen closes
     * behind it.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
        // Finishing right after starting the new screen means back from it does not return to the
        // login screen.
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forgetPwd})
    public void onClick(View view) {
        // Three views share one handler, picked by id; the two text links differ only in the flag
        // they pass.
        switch (view.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_register:
                //注册
                enterRegisterActivity(true);
                break;
            case R.id.tv_forgetPwd:
                //找回密码
                enterRegisterActivity(false);
                break;
        }
    }

    private void doLogin() {
        // Unlike the feedback screen, the fields are passed untrimmed, so any surrounding spaces
        // reach the presenter as typed.
        mPresenter.doLogin(mEditLoginPhone.getText().toString(), mEditLoginPwd.getText().toString());
    }

    /**
     * @param isRegister true：注册，false：找回密码
     */
    private void enterRegisterActivity(boolean isRegister) {
        // Started with startActivity rather than launchActivity, so this screen is not finished
        // and back from the register screen returns here. The flag is the only extra.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("isRegister", isRegister);
        startActivity(intent);
    }
}
