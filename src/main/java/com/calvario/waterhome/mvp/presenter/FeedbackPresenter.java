/*
 * Sends the user's feedback text and phone number to the model and reports the outcome.
 * submitFeedback reads a token through CommonUtils and shows a progress dialog while the request
 * runs. It toasts and drops responses whose isSuccess is false, and on success it toasts and
 * closes the screen through killMyself. AppManager supplies the current activity for the token
 * lookup and the dialog, and onDestroy clears it along with the other injected references.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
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
import com.calvario.waterhome.mvp.contract.FeedbackContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * Runs the base teardown first, then clears the held references. submitFeedback dereferences
     * mAppManager, so it must not be called after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Neither argument is checked here, and empty or null values go to the model unchanged. An
     * empty token stops the call before any request or dialog.
     */
    public void submitFeedback(String feedback, String phone) {
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Disposable disposable = mModel.submitFeedback(token, feedback, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Subscription subscription) throws Exception {
                        // Runs on subscription, before the request, in the current activity taken
                        // from AppManager.
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在提交数据，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull BaseEntity baseEntity) throws Exception {
                        // A server-side failure shows the server's message and is dropped, so the
                        // screen stays open and the success branch is skipped.
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, a filtered failure, an error or disposal, so the dialog
                        // does not outlast the stream.
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseEntity baseEntity) throws Exception {
                        ToastUtils.showLong("提交成功");
                        // The screen closes only after a successful response, and the toast is
                        // queued before it closes.
                        mRootView.killMyself();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // The dialog is still closed by doFinally; the input stays for a retry.
                        LogUtils.e(throwable.getMessage());
                        // Network or parse errors also get a generic retry message, while the
                        // server-failure path shows the server's own message.
                        ToastUtils.showLong("提交失败，请重试");
                    }
                });
        addDispose(disposable);
    }
}
