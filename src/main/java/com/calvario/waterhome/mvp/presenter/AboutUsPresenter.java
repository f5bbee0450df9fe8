/*
 * Presenter for the about-us screen. It receives its model and view through injection, along with
 * the application, image loader and app manager. In call() it asks for phone permission through
 * the view's permission helper and dials a fixed number only once that permission is granted.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.PhoneUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.AboutUsContract;

import javax.inject.Inject;

@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These three references are cleared after the base cleanup, so the presenter stops
        // holding them once the screen is destroyed.
        mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Dialing happens only in the success callback, so a refused permission means nothing is
     * dialed. mRootView must still be set when this runs, because both the permission object and
     * the view are read from it right away.
     */
    public void call() {
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PhoneUtils.call("4000000000");
            }
        }, mRootView.getRxPermissions(), mRootView);
    }
}
