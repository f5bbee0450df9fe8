/*
 * Presenter that loads banner images for the advertising screen. getAdvertisingImage asks the
 * model for the banner list of one type. The request runs on the IO scheduler and its results
 * arrive on the main thread. Failed responses are dropped after their message is shown as a toast,
 * and a successful response's list goes to the view. The subscription is bound to the view's
 * lifecycle and also registered with addDispose.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.AdvertisingContract;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AdvertisingPresenter extends BasePresenter<AdvertisingContract.Model, AdvertisingContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AdvertisingPresenter(AdvertisingContract.Model model, AdvertisingContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * bannerType is passed to the model unchanged; this method does no range checking.
     */
    public void getAdvertisingImage(int bannerType) {
        Disposable disposable = mModel.getBannerList(bannerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<List<BannerEntity>>>() {
                    @Override
                    public boolean test(@NonNull BaseEntity<List<BannerEntity>> baseEntity) throws Exception {
                        if (!baseEntity.isSuccess())
                            ToastUtils.showLong(baseEntity.getMessage());
                        return baseEntity.isSuccess();
                    }
                })
                .compose(RxUtils.<BaseEntity<List<BannerEntity>>>bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<List<BannerEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseEntity<List<BannerEntity>> baseEntity) throws Exception {
                        // getResult() is handed over without a null or empty check; the view must
                        // handle an empty or missing list itself.
                        mRootView.showAdvertisingImage(baseEntity.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        // Registering the subscription with the base presenter lets it be disposed together with
        // the presenter, in addition to the lifecycle binding.
        addDispose(disposable);
    }
}
