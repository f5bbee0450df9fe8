/*
 * Drives a device network-setup screen. It fetches the connection steps for a device number and
 * shows them, opens the system Bluetooth settings once permission is granted, and binds a device
 * by MAC address and device number. Both network calls read a token first and stop if it is empty.
 * They then run the request on the io scheduler, switch to the main thread, show the server
 * message and drop the response when it is not successful, and tie the stream to the view's
 * lifecycle. The steps list and its adapter are created in the constructor and reused by every
 * step request.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.CommonUtils;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ConnectStepEntity;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;
import com.calvario.waterhome.mvp.ui.adapter.ConnectStepAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class NetworkSettingsPresenter extends BasePresenter<NetworkSettingsContract.Model, NetworkSettingsContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Step items for the adapter; the same list object is passed to ConnectStepAdapter in the
     * constructor and starts empty.
     */
    private List<ConnectStepEntity.StepsBean> list = new ArrayList<>();
    private ConnectStepAdapter adapter;

    @Inject
    public NetworkSettingsPresenter(NetworkSettingsContract.Model model, NetworkSettingsContract.View rootView
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // The adapter is built and given to the view here, before any request, so later responses
        // only need to add data and refresh.
        adapter = new ConnectStepAdapter(R.layout.recycler_connect_step, list, mApplication);
        mRootView.setAdapter(adapter);
    }

    /**
     * 设备连接方式
     */
    public void getConnectStepList(Context context, String deviceNo) {
        // An empty token ends the method without sending a request.
        String token = CommonUtils.logoutWithTokenExpire(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Disposable disposable = mModel.getConnectStepList(token, deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<ConnectStepEntity>>() {
                    @Override
                    public boolean test(@NonNull BaseEntity<ConnectStepEntity> entity) throws Exception {
                        if (!entity.isSuccess()) {
                            ToastUtils.showLong(entity.getMessage());
                        }
                        return entity.isSuccess();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<ConnectStepEntity>>() {
                    @Override
                    public void accept(@NonNull BaseEntity<ConnectStepEntity> entity) throws Exception {
                        // The view's connection type comes from the first step only; all steps are
                        // then appended to the adapter and the list is redrawn.
                        mRootView.setConnectType(entity.getResult().getSteps().get(0).getConnectType());
                        adapter.addData(entity.getResult().getSteps());
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parsing errors are only logged; the view is not told.
                        LogUtils.e(throwable.getMessage());
                    }
                });
        // Registered with BasePresenter so the subscription is disposed along with the presenter.
        addDispose(disposable);
    }


    public void requestAccessBluetooth() {
        // The settings screen opens only from the permission success callback; when permission is
        // not granted, nothing is launched here.
        PermissionUtil.accessBluetooth(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                mRootView.launchActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            }
        }, mRootView.getRxPermissions());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops these references so the destroyed presenter no longer holds the Application,
        // loader or AppManager.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 绑定设备
     */
    public void bindDevice(String mac, String deviceNo) {
        // No Context is passed in, so the token check uses the activity that AppManager reports as
        // current.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (TextUtils.isEmpty(token)) return;
        Disposable disposable = mModel.bindDevice(token, mac, deviceNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtils.dismissProgressDialog();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                        // After a successful bind, shows a fixed toast and opens MainActivity with
                        // an intent built from the current activity.
                        ToastUtils.showLong("绑定成功");
                        Intent intent = new Intent(mAppManager.getCurrentActivity(), MainActivity.class);
                        mRootView.launchActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are logged with the whole throwable; the dialog is still
                        // dismissed by doFinally above.
                        LogUtils.e(throwable);
                    }
                });
        addDispose(disposable);
    }

}
