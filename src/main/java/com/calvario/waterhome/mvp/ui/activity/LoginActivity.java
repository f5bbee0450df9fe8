package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerLoginComponent;
import com.calvario.waterhome.di.module.LoginModule;
import com.calvario.waterhome.mvp.contract.LoginContract;
import com.calvario.waterhome.mvp.presenter.LoginPresenter;
import com.calvario.waterhome.view.IconFontTextView;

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
    @BindView(R.id.ll_checkPassword)
    LinearLayout mLlCheckPassword;
    @BindView(R.id.itv_switch)
    IconFontTextView itvSwitch;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_forgetPwd)
    TextView mTvForgetPwd;

    private boolean pwdIsVisible = false; //默认关闭显示密码

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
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
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.ll_checkPassword, R.id.btn_login, R.id.tv_register, R.id.tv_forgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_checkPassword:
                doCheckPassword();
                break;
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

    /**
     * Checks the input as RegisterActivity does: phone present, phone format, password present.
     * On a failure only a toast is shown and nothing is sent.
     */
    private void doLogin() {
        String phone = mEditLoginPhone.getText().toString();
        String pwd = mEditLoginPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        mPresenter.doLogin(phone, pwd);
    }

    private void doCheckPassword() {
        if (pwdIsVisible) {//密码可见状态
            mEditLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            itvSwitch.setTextColor(getResources().getColor(R.color.color66));
            pwdIsVisible = false;
        } else {//密码不可见状态
            mEditLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            itvSwitch.setTextColor(getResources().getColor(R.color.colorMain));
            pwdIsVisible = true;
        }
        mEditLoginPwd.setSelection(mEditLoginPwd.getText().toString().length());
    }

    /**
     * @param isRegister true：注册，false：找回密码
     */
    private void enterRegisterActivity(boolean isRegister) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("isRegister", isRegister);
        startActivity(intent);
    }
}
