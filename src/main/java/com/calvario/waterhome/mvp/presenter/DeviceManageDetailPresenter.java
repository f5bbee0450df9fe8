/*
 * Drives the device detail screen's two server actions, unbinding a device and changing its alias,
 * each as one RxJava request through the injected model. Both methods follow the same path. They
 * get a token for the current activity and skip the call if it is empty. The request runs on the
 * io scheduler while a progress dialog is shown. Replies whose isSuccess() is false are toasted
 * and dropped, and the rest reach a success consumer on the main thread. Each Disposable goes to
 * addDispose and is also bound to the view's lifecycle. The fields are cleared in onDestroy, so
 * neither method may run after it.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.app.utils.CommonUtils;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

@ActivityScope
public class DeviceManageDetailPresenter extends BasePresenter<DeviceManageDetailContract.Model, DeviceManageDetailContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * Source of the current activity, used for the token lookup, the dialog context and the launch
     * intent; set to null in onDestroy.
     */
    private AppManager mAppManager;

    @Inject
    public DeviceManageDetailPresenter(DeviceManageDetailContract.Model model, DeviceManageDetailContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 解绑设备
     *
     * @param deviceNo
     */
    public void unbindDevice(String deviceNo) {
        // The token is looked up for the activity in front; an empty or null result means no
        // request, no dialog and no message from this method.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)) {
            // subscribeOn moves the network call to io, and observeOn puts the filter's toast and
            // both consumers on the main thread.
            Disposable disposable = mModel.unbindDevice(token,deviceNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(@NonNull Subscription subscription) throws Exception {
                            // Opens the progress dialog on subscribe. It is closed in doFinally,
                            // so it also closes after a filtered-out failure, an error or leaving
                            // the screen, not only after success.
                            DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在解绑设备，请稍后...");
                        }
                    })
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                            // A reply with isSuccess() false shows the server message and is
                            // filtered out, so the success consumer never sees it and the stream
                            // just completes.
                            if (!baseEntity.isSuccess()){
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
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            ToastUtils.showLong("解绑成功");
                            // After success the view is asked to start MainActivity, using the
                            // current activity as the intent's context.
                            mRootView.launchActivity(new Intent(mAppManager.getCurrentActivity(),MainActivity.class));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Network and parsing errors are only logged, with no toast. The
                            // progress dialog is still dismissed by doFinally.
                            LogUtils.e(throwable.getMessage());
                        }
                    });
            // Registered with the presenter in addition to the lifecycle binding.
            addDispose(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are nulled after super.onDestroy(), so a later unbindDevice or updateAlias call
        // would reach a null mAppManager; the view must not call them once destroyed.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 更新设备备注
     *
     * @param userDeviceId
     * @param alias
     */
    public void updateAlias(int userDeviceId,String alias) {
        // Same token gate as unbindDevice: an empty token skips the whole request.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)) {
            // userDeviceId and alias are passed to the model unchanged; the alias is not checked
            // for empty or length here.
            Disposable disposable = mModel.updateAlias(token,userDeviceId,alias)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(@NonNull Subscription subscription) throws Exception {
                            DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在更新备注，请稍后...");
                        }
                    })
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                            if (!baseEntity.isSuccess()){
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
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            // Success only shows a toast; the view is not handed the new alias, so
                            // any label on screen is not refreshed by this presenter.
                            ToastUtils.showLong("更新备注成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // As in unbindDevice, failures are logged without a toast.
                            LogUtils.e(throwable.getMessage());
                        }
                    });
            addDispose(disposable);
        }
    }
}
