/*
 * Signs a user in and, on success, saves the session and opens MainActivity. doLogin builds one
 * RxJava chain: the request runs on the io scheduler and results arrive on the main thread. A
 * progress dialog covers the call. A response whose isSuccess is false is toasted and dropped by
 * the filter, so only accepted responses reach saveData and the launch. The shared objects set in
 * the constructor are cleared by onDestroy, so doLogin must not run after that.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.contract.LoginContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView,
                          Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * mobile is final because the success callback captures it for saveData; the password goes
     * only to the model. The chain ends with the view's lifecycle through bindToLifecycle and is
     * also registered with addDispose.
     */
    public void doLogin(final String mobile, String password) {
        Disposable disposable = mModel.doLogin(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<org.reactivestreams.Subscription>() {
                    @Override
                    public void accept(@NonNull org.reactivestreams.Subscription subscription) throws Exception {
                        // Shown on subscription, before the request is sent, over whatever
                        // activity the app manager reports as current.
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在登录，请稍后...");
                    }
                }).filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        // A failed response is not an error: its message is toasted and false
                        // stops it here, so no token is stored and no screen opens.
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so filtered failures close the
                        // dialog too.
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity)
                            throws Exception {
                        saveData(baseEntity,mobile);
                        //登陆成功后，跳转到主Activity
                        Intent intent = new Intent(mAppManager.getCurrentActivity(), MainActivity.class);
                        mRootView.launchActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged, with no toast.
                        LogUtils.e(throwable.getMessage());
                    }
                });

        addDispose(disposable);

    }

    /**
     * Stores the token under LOGIN_TOKEN, which MainPresenter and MessagePresenter read back, and
     * the mobile under PHONE_NUMBER, then registers the user id as the push alias.
     */
    private void saveData(@NonNull BaseEntity baseEntity,String mobile) {
        //保存token
        SPUtils2.put(mApplication, "LOGIN_TOKEN", baseEntity.getToken());
        //保存手机号码
        SPUtils2.put(mApplication, "PHONE_NUMBER", mobile);

        //极光推送设置别名
        JPushInterface.setAlias(mApplication,String.valueOf(baseEntity.getUserId()), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String alias, Set<String> tags) {
                // Only the result code is logged: 0 counts as success and any other code as
                // failure, and login goes on either way.
                LogUtils.v("setAlias", i == 0 ? "success" : "failure " + i);
            }
        });

    }

    /**
     * Base cleanup runs first; the three references are then dropped, so any later call that reads
     * them fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppManager mAppManager;//管理所有activity
    private Application mApplication;//上下文
}
