/*
 * Loads the user's device list and shows it through a list adapter that the presenter creates and
 * hands to the view during construction. The presenter owns mDeviceList, which the adapter was
 * built over. getDeviceList refills that list in place from the server reply and then notifies the
 * adapter. Tapping a row opens the detail screen with that row's DeviceEntity attached. The
 * constructor therefore needs the view and application ready, and onDestroy clears the injected
 * references afterwards.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.mvp.contract.DeviceManageContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageDetailActivity;
import com.calvario.waterhome.mvp.ui.adapter.DeviceManageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DeviceManagePresenter extends BasePresenter<DeviceManageContract.Model, DeviceManageContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created once in the constructor; the item-click listener reads rows from it by position.
     */
    private DeviceManageAdapter mAdapter;
    /**
     * The list instance passed to the adapter; it is only cleared and refilled, never reassigned,
     * so the adapter keeps working on the same instance.
     */
    private List<DeviceEntity> mDeviceList = new ArrayList<>();

    @Inject
    public DeviceManagePresenter(DeviceManageContract.Model model, DeviceManageContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // Runs after the fields are set, because the adapter takes mApplication and setAdapter
        // needs the view.
        initDeviceAdapter();
    }

    private void initDeviceAdapter() {
        mAdapter = new DeviceManageAdapter(R.layout.recycler_device_manage, mDeviceList, mApplication);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current activity, not the application, is the intent context, so a click
                // must arrive before onDestroy nulls mAppManager.
                Intent intent =new Intent(mAppManager.getCurrentActivity(),DeviceManageDetailActivity.class);
                // The key "device" must match what DeviceManageDetailActivity reads.
                intent.putExtra("device",mAdapter.getItem(position));
                mRootView.launchActivity(intent);
            }
        });
        // The view gets the adapter during construction, before any data arrives, so the list
        // starts empty.
        mRootView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(Context context) {
        // The token is read from stored preferences under LOGIN_TOKEN; when it is missing the
        // default is empty, and no request or message follows.
        String token = SPUtils2.getString(context, "LOGIN_TOKEN", "");
        if (!TextUtils.isEmpty(token)) {
            // Unlike the detail screen, no progress dialog is shown while loading.
            Disposable disposable = mModel.getDeviceList(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity<List<DeviceEntity>>>() {
                        @Override
                        public boolean test(@NonNull BaseEntity<List<DeviceEntity>> listBaseEntity) throws Exception {
                            // Failed replies toast the server message and are dropped, leaving the
                            // current rows as they were.
                            if (!listBaseEntity.isSuccess()){
                                ToastUtils.showLong(listBaseEntity.getMessage());
                            }
                            return listBaseEntity.isSuccess();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                    .subscribe(new Consumer<BaseEntity<List<DeviceEntity>>>() {
                        @Override
                        public void accept(@NonNull BaseEntity<List<DeviceEntity>> listBaseEntity) throws Exception {
                            // Clear followed by addAll replaces the rows in place; for example, a
                            // reply with 3 devices after an earlier 5 leaves exactly 3 rows.
                            mDeviceList.clear();
                            mDeviceList.addAll(listBaseEntity.getResult());
                            mAdapter.notifyDataSetChanged();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Errors are only logged; the list keeps its previous contents.
                            LogUtils.e(throwable.getMessage());
                        }
                    });
            addDispose(disposable);
        }
    }
}
