/*
 * Presenter for the bind-device screen. It holds its injected model, view, application, image
 * loader and app manager, and defines no operations of its own.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.BindDeviceContract;

import javax.inject.Inject;

@ActivityScope
public class BindDevicePresenter extends BasePresenter<BindDeviceContract.Model, BindDeviceContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public BindDevicePresenter(BindDeviceContract.Model model, BindDeviceContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; only then are the three extra references cleared, so the
        // presenter does not keep them alive after the screen ends.
        super.onDestroy();
        mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
