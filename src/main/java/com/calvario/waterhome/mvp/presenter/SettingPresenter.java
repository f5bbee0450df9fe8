/*
 * Checks the server for a newer app release for the settings screen. checkVersion gets a token
 * from CommonUtils.logoutWithTokenExpire and skips everything when it is null or empty. Otherwise
 * it fetches the latest version on the io scheduler with main-thread delivery, binds the chain to
 * the view's lifecycle and registers it with the base presenter's disposables. A response whose
 * success flag is false is toasted and dropped. A successful one goes to updateApp, which either
 * shows an update dialog or tells the user the app is current.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.app.utils.CommonUtils;
import com.calvario.waterhome.app.utils.DialogManager;
import com.calvario.waterhome.mvp.contract.SettingContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.VersionEntity;
import com.calvario.waterhome.mvp.ui.dialog.DialogUpdateApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Takes the app manager's current activity as the context for the token check and shows no
     * progress dialog, so nothing appears until the toast, message or dialog.
     */
    public void checkVersion() {
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)) {
            Disposable disposable = mModel.getLatestVersion(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity<VersionEntity>>() {
                        @Override
                        public boolean test(@NonNull BaseEntity<VersionEntity> baseEntity) throws Exception {
                            if (!baseEntity.isSuccess()) {
                                ToastUtils.showLong(baseEntity.getMessage());
                            }
                            return baseEntity.isSuccess();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity<VersionEntity>>() {
                        @Override
                        public void accept(@NonNull BaseEntity<VersionEntity> baseEntity) throws Exception {
                            updateApp(baseEntity);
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
     * Compares the server's versionCode with the installed app's version code and offers an update
     * only when the server's code is strictly greater. For example, server 12 against installed 11
     * opens the dialog titled "V" plus the version name, such as "V1.2.0". Server 12 against
     * installed 12, or any lower server value, shows the up-to-date message instead.
     */
    private void updateApp(@NonNull BaseEntity<VersionEntity> baseEntity) {
        VersionEntity entity = baseEntity.getResult();
        if(entity.getVersionCode() > AppUtils.getAppVersionCode()) {
            DialogUpdateApp dialogUpdateApp = DialogUpdateApp.newInstance("V" + entity.getVersionName(), entity.getVersionMsg(), entity.getDownloadUrl());
            // The dialog carries the release message and download address from the response and is
            // displayed through the view's support fragment manager under the tag DialogUpdateApp.
            DialogManager.displayDialog(dialogUpdateApp, mRootView.getSupportFragmentManager(), "DialogUpdateApp");

        }else{
            mRootView.showMessage("当前已是最新版本");
        }
    }
}
