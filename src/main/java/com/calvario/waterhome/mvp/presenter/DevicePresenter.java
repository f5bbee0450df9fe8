/*
 * Drives the device screen: it owns the device list shown in a DeviceAdapter, loads that list and
 * the banner items from the model, unbinds a device, and shows a drop-down popup that offers scan
 * or manual binding. Each network call follows one chain: it runs on the io scheduler, delivers on
 * the main thread, toasts and drops any response whose isSuccess is false, ties the stream to the
 * view's lifecycle and registers the Disposable through addDispose. mDeviceList is shared state:
 * getDeviceList refills it in place, the adapter reads it, and unbindDevice looks up a position in
 * it. The constructor hands the adapter to the view at once, so mRootView must already be usable.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.CommonUtils;
import com.calvario.waterhome.app.utils.DialogUtils;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.contract.DeviceContract;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.BindDeviceActivity;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;
import com.calvario.waterhome.mvp.ui.adapter.DeviceAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

@ActivityScope
public class DevicePresenter extends BasePresenter<DeviceContract.Model, DeviceContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created on the first showPopupWindow call and reused after that; its height is fixed from
     * the anchor view's height at that first call.
     */
    private PopupWindow mPopupWindow;
    /**
     * Mutated in place rather than reassigned, so the adapter built over it and unbindDevice's
     * index lookups both see the current contents.
     */
    private List<DeviceEntity> mDeviceList = new ArrayList<>();
    private DefaultAdapter<DeviceEntity> deviceAdapter;

    @Inject
    public DevicePresenter(DeviceContract.Model model, DeviceContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
        // Runs from the constructor, so the view gets its adapter before any data is loaded and
        // the list starts empty.
        initDeviceAdapter();
    }

    private void initDeviceAdapter() {
        deviceAdapter = new DeviceAdapter(mDeviceList);
        deviceAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<DeviceEntity>() {
            @Override
            public void onItemClick(View view, int viewType, DeviceEntity data, int position) {
                // Uses the current activity from AppManager as the Intent context; the detail
                // screen receives the clicked device's number and on/off status as extras.
                Intent intent = new Intent(mAppManager.getCurrentActivity(), DeviceDetailActivity.class);
                intent.putExtra("deviceNo", data.getDeviceNo());
                intent.putExtra("OnOffStatus", data.getOnoffStatus());
                mRootView.launchActivity(intent);
            }
        });
        mRootView.setDeviceAdapter(deviceAdapter);
    }

    /**
     * Reloads the device list using the token stored under LOGIN_TOKEN. With no token it only ends
     * the view's refresh state and returns, so the refresh indicator does not stay on; the context
     * is used only to read that stored value.
     */
    public void getDeviceList(Context context) {
        String token = SPUtils2.getString(context, "LOGIN_TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            mRootView.finishRefresh();
            return;
        }
        Disposable disposable = mModel.getDeviceList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<List<DeviceEntity>>>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull BaseEntity<List<DeviceEntity>> listBaseEntity) throws Exception {
                        // A failed response shows its server message and is filtered out, so the
                        // list keeps its previous contents instead of being cleared.
                        if (!listBaseEntity.isSuccess()) {
                            ToastUtils.showLong(listBaseEntity.getMessage());
                        }
                        return listBaseEntity.isSuccess();
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after completion or error, so the refresh indicator stops whether
                        // the request succeeded, was filtered out or failed.
                        mRootView.finishRefresh();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<List<DeviceEntity>>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseEntity<List<DeviceEntity>> listBaseEntity) throws Exception {
                        // Replaces the contents in place: a stored list of three devices and a
                        // response of two leaves exactly those two, at positions 0 and 1.
                        mDeviceList.clear();
                        mDeviceList.addAll(listBaseEntity.getResult());
                        deviceAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // Network or parse errors are only logged; the list is left as it was and
                        // doAfterTerminate still ends the refresh.
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Toggles the bind-options popup below scanIcon, so a second call while it is showing
     * dismisses it. The view argument is read only for its height, which sizes the popup when it
     * is first created.
     */
    public void showPopupWindow(View scanIcon, View view) {
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(mApplication).inflate(R.layout.layout_popup_window_device, null);
            // Full width, and the height of view as measured at this moment; a view that has not
            // been laid out yet reports a height of 0.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, view.getHeight());
            mPopupWindow.setFocusable(true);

            View tvScan = contentView.findViewById(R.id.tv_scan);
            tvScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Camera permission is requested through the view's RxPermissions, and the QR
                    // scanner is started only when the request succeeds.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            mRootView.launchZxing();
                        }
                    }, mRootView.getRxPermissions(), mRootView);

                    // The popup closes right after the permission request starts, without waiting
                    // for its result.
                    mPopupWindow.dismiss();
                }
            });

            View tvManual = contentView.findViewById(R.id.tv_manual);
            tvManual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mApplication, BindDeviceActivity.class);
                    // Only the manual path opens BindDeviceActivity from here, with ManualBind set
                    // to true; the scan path goes through launchZxing instead.
                    intent.putExtra("ManualBind", true);
                    mRootView.launchActivity(intent);

                    mPopupWindow.dismiss();
                }
            });

            // A tap on the popup layout's background area closes it.
            View rlBg = contentView.findViewById(R.id.rl_bg);
            rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(scanIcon);
        }
    }

    /**
     * Loads banners of the given type and passes the result list to the view. Unlike getDeviceList
     * it has no token check and no refresh callback; failures only toast or log.
     */
    public void getBannerList(int bannerType) {
        Disposable disposable = mModel.getBannerList(bannerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<List<BannerEntity>>>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull BaseEntity<List<BannerEntity>> baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
                            ToastUtils.showLong(baseEntity.getMessage());
                        }
                        return baseEntity.isSuccess();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<List<BannerEntity>>>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseEntity<List<BannerEntity>> bannerBaseEntity) throws Exception {
                        mRootView.showBanner(bannerBaseEntity.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Unbinds the device at position in the last loaded list, shows a progress dialog while the
     * request runs, then reloads the whole list on success. position must be a valid index into
     * mDeviceList, or get throws IndexOutOfBoundsException.
     */
    public void unbindDevice(int position) {
        // An empty result here stops the unbind before any request or dialog.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The device number is read before the request starts, so a reload that changes the list
        // in the meantime does not change which device is unbound.
        DeviceEntity deviceEntity = mDeviceList.get(position);
        Disposable disposable = mModel.unbindDevice(token, deviceEntity.getDeviceNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Subscription subscription) throws Exception {
                        // Shown on subscription, before the request runs; doFinally below closes
                        // it on success, on a server failure, on an error or on disposal.
                        DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(), "正在解绑设备，请稍后...");
                    }
                })
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull BaseEntity baseEntity) throws Exception {
                        if (!baseEntity.isSuccess()) {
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
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull BaseEntity baseEntity) throws Exception {
                        // Refetches instead of removing the item locally, so the list matches the
                        // server state; this goes through getDeviceList's token lookup and refresh
                        // callback.
                        getDeviceList(mAppManager.getCurrentActivity());
                        ToastUtils.showLong("解绑成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then the references held since construction are dropped.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
