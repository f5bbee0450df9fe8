/*
 * Holds the mall screen's model and view along with the application, image loader and app manager;
 * its only behaviour is storing these at construction and releasing them on destroy.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.MallContract;

import javax.inject.Inject;

@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {

    @Inject
    public MallPresenter(MallContract.Model model, MallContract.View rootView,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * Base cleanup runs first, then the three references are dropped so none outlives the screen.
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
