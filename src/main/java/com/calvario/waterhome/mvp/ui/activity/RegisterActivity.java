/*
 * A screen that either registers an account or resets a password, chosen by an intent flag, using
 * one phone, code and password form. Clicks arrive through onClick, which dispatches by view id to
 * sending a verification code, toggling password visibility or submitting. Each path validates
 * input locally, shows a toast on the first failure, and passes only valid input to the injected
 * presenter. The presenter answers through the contract methods, notably doCountDown, which starts
 * the code-button timer set up in initData; onDestroy cancels that timer.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.TimerUtils;
import com.calvario.waterhome.di.component.DaggerRegisterComponent;
import com.calvario.waterhome.di.module.RegisterModule;
import com.calvario.waterhome.mvp.contract.RegisterContract;
import com.calvario.waterhome.mvp.presenter.RegisterPresenter;
import com.calvario.waterhome.view.IconFontTextView;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_registerPhone)
    EditText mEditRegisterPhone;
    @BindView(R.id.edit_registerCode)
    EditText mEditRegisterCode;
    @BindView(R.id.tv_getCode)
    TextView mTvGetCode;
    @BindView(R.id.edit_registerPwd)
    EditText mEditRegisterPwd;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    @BindView(R.id.itv_switch)
    IconFontTextView itvSwitch;
    @BindView(R.id.ll_checkPassword)
    LinearLayout mLlCheckPassword;
    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.itv_function)
    IconFontTextView itvFunction;

    private boolean isRegister;//注册or找回密码
    private boolean pwdIsVisible = false; //默认关闭显示密码
    private TimerUtils mTimerUtils;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module that is given this activity,
        // then fills mPresenter. Every presenter call below relies on this injection having run.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so layout parameters declared on the root element of the layout
        // are not applied.
        return LayoutInflater.from(this).inflate(R.layout.activity_register, null, false);

    }

    @Override
    protected void initData() {
        // A missing extra defaults to true, meaning registration mode. Example: an intent with
        // isRegister=false gets the find-password title and a change-password button, and
        // submitting then calls resetPwd.
        isRegister = getIntent().getBooleanExtra("isRegister", true);
        mTvTitle.setText(isRegister ? "注册" : "找回密码");
        mBtnRegister.setText(isRegister ? "注册" : "修改密码");
        // Created here because it needs the bound mTvGetCode; it does not start until doCountDown
        // is called.
        mTimerUtils = new TimerUtils(60000, 1000, mTvGetCode);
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

    @OnClick({R.id.itv_back, R.id.tv_getCode, R.id.ll_checkPassword, R.id.btn_register})
    public void onClick(View view) {
        // Ids not listed are ignored; these four match the views the binding attaches listeners
        // to.
        switch (view.getId()) {
            case R.id.itv_back:
                finish();
                break;
            case R.id.tv_getCode:
                sendSecurityCode();
                break;
            case R.id.ll_checkPassword:
                doCheckPassword();
                break;
            case R.id.btn_register:
                registerOrResetPwd();
                break;
        }
    }

    private void sendSecurityCode() {
        String phone = mEditRegisterPhone.getText().toString();
        // Emptiness is checked before the pattern, so a blank field gets its own prompt instead of
        // the wrong-format one.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        mPresenter.sendSecurityCode(phone);
    }

    private void doCheckPassword() {
        if (pwdIsVisible) {//密码可见状态
            // To hide, the TEXT class combined with the PASSWORD variation masks the input, and
            // the switch icon returns to the neutral color.
            mEditRegisterPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            itvSwitch.setTextColor(getResources().getColor(R.color.color66));
            pwdIsVisible = false;
        } else {//密码不可见状态
            mEditRegisterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            itvSwitch.setTextColor(getResources().getColor(R.color.colorMain));
            pwdIsVisible = true;
        }
        // Moves the cursor back to the end after the input type change. Example: with "abc" typed,
        // the selection becomes 3.
        mEditRegisterPwd.setSelection(mEditRegisterPwd.getText().toString().length());
    }

    private void registerOrResetPwd() {
        String phone = mEditRegisterPhone.getText().toString();
        String code = mEditRegisterCode.getText().toString();
        String pwd = mEditRegisterPwd.getText().toString();
        // The checks run in order: phone present, phone format, code present, password present.
        // The first failure toasts and returns. No length or strength rule is applied to the
        // password.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        // The same three inputs feed either call; isRegister, fixed in initData, picks which one
        // runs.
        if(isRegister){
            mPresenter.doRegister(phone,code,pwd);
        }else{
            mPresenter.resetPwd(phone,code,pwd);
        }
    }

    @Override
    public void doCountDown() {
        // Starts the timer built in initData; exposed through the view contract so the presenter
        // can call it.
        mTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown and drops the timer after the base class has run its own
        // teardown.
        mTimerUtils.cancel();
        this.mTimerUtils=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the window's decor view, so every required id must already be
        // in the content by this point, or binding throws.
        ButterKnife.bind(this);
    }
}
