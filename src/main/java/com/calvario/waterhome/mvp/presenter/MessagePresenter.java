/*
 * Loads the user's messages and marks single messages as read. getMsgList requests messages with
 * the given query map on the io scheduler and toasts and drops responses whose isSuccess is false.
 * It hands successful lists to the view on the main thread and ends the view's refresh state
 * whether or not a request was made. readMessage obtains a token through CommonUtils and, on
 * success, tells the view to update the item at the given position. Both chains are registered
 * with addDispose, and onDestroy clears the shared objects.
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
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.contract.MessageContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * getMsgList reads preferences through its context argument and so does not touch the cleared
     * fields, but readMessage needs mAppManager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取消息列表
     *
     * @param context
     */
    public void getMsgList(Context context, Map<String, Object> querys) {
        // The token is only checked for presence and is not sent; the query map carries the
        // request parameters. With no token, nothing is requested and the refresh just ends.
        String token = SPUtils2.getString(context, "LOGIN_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            // querys is passed to the model unchanged, so the caller decides every request
            // parameter.
            Disposable disposable = mModel.getMsgList(querys)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity<List<MessageEntity>>>() {
                        @Override
                        public boolean test(@NonNull BaseEntity<List<MessageEntity>> entity) throws Exception {
                            // A failed response shows its message and completes without calling
                            // updateData, so the view keeps its old list.
                            if (!entity.isSuccess()) {
                                ToastUtils.showLong(entity.getMessage());
                            }
                            return entity.isSuccess();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Ends the refresh indicator after success, a filtered failure, an
                            // error or leaving the screen.
                            mRootView.finishRefresh();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity<List<MessageEntity>>>() {
                        @Override
                        public void accept(@NonNull BaseEntity<List<MessageEntity>> entity) throws Exception {
                            // Only successful responses reach this point, and their result list
                            // goes straight to the view.
                            mRootView.updateData(entity.getResult());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Errors are only logged; doFinally still ends the refresh.
                            LogUtils.e(throwable.getMessage());
                        }
                    });
            addDispose(disposable);
        } else {
            mRootView.finishRefresh();
        }


    }

    /**
     * 将消息设置为已读
     * @param id
     * @param position
     */
    public void readMessage(int id,int position){
        // The token comes from CommonUtils.logoutWithTokenExpire for the current activity;
        // TextUtils.isEmpty treats null and empty alike, and either means no request and no view
        // update.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)){
            // Here the token is sent to the model together with the message id.
            Disposable disposable = mModel.readMsg(token,id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                            // A failed mark shows its message and stops here, leaving the item at
                            // position unchanged.
                            if (!baseEntity.isSuccess()){
                                ToastUtils.showLong(baseEntity.getMessage());
                            }
                            return baseEntity.isSuccess();
                        }
                    })
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            // position only tells the view which row to refresh; the message
                            // itself was identified to the model by id.
                            mRootView.updateView(position);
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


    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppManager mAppManager;//管理所有activity
    private Application mApplication;//上下文

}
