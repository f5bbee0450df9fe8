/*
 * Drives the sign-up and password-reset flow: requesting a security code, registering and then
 * logging straight in, and resetting a password. Every request follows the same chain. Work runs
 * on the io scheduler and is delivered on the main thread. A progress dialog is shown on subscribe
 * and dismissed in doFinally. A filter toasts and drops responses whose success flag is false. The
 * chain is bound to the view's lifecycle and registered with the base presenter's disposables. A
 * registration success calls the private doLogin with the same mobile and password. A login
 * success calls saveData before opening MainActivity and closing this screen. Transport errors are
 * only logged.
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
import com.calvario.waterhome.mvp.contract.RegisterContract;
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

import org.reactivestreams.Subscription;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * mApplication is the context for the preference writes and the push alias in saveData;
     * mAppManager supplies the current activity for the progress dialogs and for the launch
     * intent.
     */
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references held by this presenter.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks the model to send a security code to mobile. Only a successful response toasts and
     * starts the view's countdown; a failed send shows the server's message and starts no
     * countdown.
     */
    public void sendSecurityCode(String mobile) {
        Disposable disposable = mModel.sendSecurityCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在发送验证码，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        // A failed response is toasted and filtered out, so doCountDown runs only
                        // for a successful send.
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Dismisses the dialog after success, filtered failure, error or
                        // cancellation alike.
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                        ToastUtils.showLong("发送成功");
                        mRootView.doCountDown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Registers with mobile, security code and password. On success it reuses mobile and pwd to
     * log in at once, so no separate login step follows registration. A failed registration stops
     * here with the server's message, and the screen stays open.
     */
    public void doRegister(String mobile, String code, String pwd) {
        Disposable disposable = mModel.doRegister(mobile, code, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在注册，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                        // The lambda captures mobile and pwd from doRegister's parameters, so the
                        // login uses exactly the credentials that were just registered.
                        doLogin(mobile, pwd);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Logs in with the given credentials, and its success path depends on order. saveData must
     * store the token and phone number before MainActivity is launched, and killMyself runs last
     * so this screen closes only after the new activity has been started.
     */
    private void doLogin(String mobile, String password) {
        Disposable disposable = mModel.doLogin(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在登录，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                        saveData(baseEntity, mobile);
                        // The intent is built from the app manager's current activity rather than
                        // the application context.
                        Intent intent = new Intent(mAppManager.getCurrentActivity(), MainActivity.class);
                        mRootView.launchActivity(intent);

                        ToastUtils.showLong("注册成功");
                        mRootView.killMyself();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Stores the login token and the mobile number in the application's preferences through
     * SPUtils2, then registers the user's id as the push alias. For example, a user id of 1024
     * becomes the alias string "1024" through String.valueOf. The alias result arrives later in
     * the callback and does not hold up the login flow.
     */
    private void saveData(@NonNull BaseEntity baseEntity, String mobile) {
        //保存token
        SPUtils2.put(mApplication, "LOGIN_TOKEN", baseEntity.getToken());

        //保存手机号
        SPUtils2.put(mApplication, "PHONE_NUMBER", mobile);

        //设置Alias
        JPushInterface.setAlias(mApplication, String.valueOf(baseEntity.getUserId()), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // Result code 0 is success; any other code is logged as a failure.
                LogUtils.v("setAlias", i == 0 ? "success" : "failure " + i);
            }
        });
    }

    /**
     * Resets the password for mobile using the security code. Success toasts and closes the screen
     * without logging in. Failure toasts the server message and leaves the screen open.
     */
    public void resetPwd(String mobile, String code, String pwd) {
        Disposable disposable = mModel.resetPwd(mobile, code, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在修改密码，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Dismisses the dialog on every exit path, as in the other chains.
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                        ToastUtils.showLong("修改密码成功");
                        mRootView.killMyself();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }
}
