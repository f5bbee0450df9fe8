/*
 * Loads and saves the signed-in user's profile for an activity-scoped screen by sending requests
 * through the contract model and reporting results back to the view. Both operations first get a
 * token from CommonUtils.logoutWithTokenExpire and do nothing when it is null or empty. Each
 * request runs on the io scheduler and delivers on the main thread. A response whose success flag
 * is false has its message toasted and is dropped. The chain is bound to the view's lifecycle and
 * registered with the base presenter's disposables. saveInfo closes the screen on success, while
 * getUserInfo hands the result to the view for display.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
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
import com.calvario.waterhome.mvp.contract.PersonalInfoContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * The app manager supplies the current activity, which serves as the context for the token check
 * and the progress dialog.
 */
@ActivityScope
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.Model, PersonalInfoContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PersonalInfoPresenter(PersonalInfoContract.Model model, PersonalInfoContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references so a destroyed presenter
        // no longer holds the application or the activity manager.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Sends the edited profile fields in map as given; the token only gates the call and is not
     * added to the map. On success the method toasts and closes the screen through killMyself. A
     * false success flag toasts the server message and completes without closing. A transport
     * error is only logged.
     */
    public void saveInfo(Map<String, Object> map) {
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());

        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the request
        // entirely: no dialog appears and nothing is subscribed.
        if (!TextUtils.isEmpty(token)) {
            // doOnSubscribe sits below subscribeOn, so the progress dialog is shown on the thread
            // that calls saveInfo, not on an io thread.
            Disposable disposable = mModel.saveInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(@NonNull Subscription subscription) throws Exception {
                            DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在提交数据，请稍后...");
                        }
                    })
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                            // A failed response is toasted here and filtered out, so the success
                            // consumer below only ever receives entities whose success flag is
                            // true.
                            if (!baseEntity.isSuccess()) {
                                ToastUtils.showLong(baseEntity.getMessage());
                            }
                            return baseEntity.isSuccess();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally runs after completion, error or cancellation, so the
                            // dialog is dismissed on every exit, including a filtered-out failure
                            // that never reaches the consumer.
                            DialogUtils.dismissProgressDialog();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            ToastUtils.showLong("保存成功");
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

    /**
     * Uses the same token gate but takes its context from the caller and shows no progress dialog.
     * The successful entity's result object is passed to updateView, and a failure leaves the view
     * as it was.
     */
    public void getUserInfo(Context context) {
        String token = CommonUtils.logoutWithTokenExpire(context);

        if (!TextUtils.isEmpty(token)) {
            Disposable disposable = mModel.getUserInfo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity<UserEntity>>() {
                        @Override
                        public boolean test(@NonNull BaseEntity<UserEntity> baseEntity) throws Exception {
                            if (!baseEntity.isSuccess()) {
                                ToastUtils.showLong(baseEntity.getMessage());
                            }
                            return baseEntity.isSuccess();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                        @Override
                        public void accept(@NonNull BaseEntity<UserEntity> baseEntity) throws Exception {
                            mRootView.updateView(baseEntity.getResult());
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
}
