/*
 * Runs the splash ad and decides where the app goes next. initData asks the presenter for the
 * start banner and starts a countdown at once. The presenter answers through showAdvertisingImage,
 * which only swaps the picture. Two paths lead out, the countdown ending and the skip tap; both go
 * through jump, and isLeft keeps it to a single navigation. The saved token alone chooses the next
 * screen, and onDestroy cancels the timer so a closed screen never navigates.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.di.component.DaggerAdvertisingComponent;
import com.calvario.waterhome.di.module.AdvertisingModule;
import com.calvario.waterhome.mvp.contract.AdvertisingContract;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.presenter.AdvertisingPresenter;

import java.util.List;

/**
 * Launcher screen: shows the start ad for a few seconds (or until "skip"), then opens the main
 * screen when a login token is saved, else the login screen, and closes.
 */
public class AdvertisingActivity extends BaseActivity<AdvertisingPresenter> implements AdvertisingContract.View {
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /* 开机广告的轮播图类型 */
    private static final int BANNER_TYPE_START = 1;
    /* 广告显示时长 */
    private static final long SHOW_MILLIS = 3000;

    /**
     * Created in initData; jump and onDestroy both cancel it.
     */
    private CountDownTimer mTimer;
    /* 已离开本页面（倒计时结束或点了跳过），防止跳转两次 */
    private boolean isLeft = false;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAdvertisingComponent
                .builder()
                .appComponent(appComponent)
                .advertisingModule(new AdvertisingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_advertising, null, false);
    }

    @Override
    protected void initData() {
        // The request goes out before the countdown starts; the picture only appears if the reply
        // arrives within the three seconds.
        mPresenter.getAdvertisingImage(BANNER_TYPE_START);
        // The countdown runs whether or not the ad arrives, so a failed request still moves on.
        mTimer = new CountDownTimer(SHOW_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never shows 0 while time remains: 2999 ms gives
                // (2999+999)/1000 = 3, 1500 gives 2, and 1 gives 1.
                tvSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                jump();
            }
        };
        mTimer.start();
    }

    @Override
    public void showAdvertisingImage(List<BannerEntity> banners) {
        // The list comes unchecked from the presenter; without a picture the placeholder stays.
        if (banners == null || banners.isEmpty() || TextUtils.isEmpty(banners.get(0).getImage())) {
            return;
        }
        // Only the first banner is shown; any others are ignored.
        Glide.with(this).load(banners.get(0).getImage()).into(ivAdvertising);
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        jump();
    }

    /**
     * Opens MainActivity when a login token is saved, else LoginActivity, and closes the ad.
     */
    private void jump() {
        // The timer's onFinish and a skip tap can both arrive; only the first navigates.
        if (isLeft) {
            return;
        }
        isLeft = true;
        // Without this the timer would keep ticking and call onFinish after a skip.
        mTimer.cancel();
        // An empty default means that a missing key and an empty saved token both go to login.
        String token = SPUtils2.getString(this, "LOGIN_TOKEN", "");
        Class<?> next = TextUtils.isEmpty(token) ? LoginActivity.class : MainActivity.class;
        launchActivity(new Intent(this, next));
        // Finishing here removes the ad from the back stack, so back from the next screen does not
        // return to it.
        killMyself();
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
    protected void onDestroy() {
        // The base teardown runs first; the timer may be null if the screen closes before initData
        // ran.
        super.onDestroy();
        // A screen closed by back must not jump later.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
