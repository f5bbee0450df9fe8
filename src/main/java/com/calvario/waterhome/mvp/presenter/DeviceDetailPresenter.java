/*
 * Drives a water-device detail screen: it loads the device's state from the model, caches it and
 * shows it in the view, and sends power, flush, refresh and filter-reset requests. Every network
 * call first gets a token from CommonUtils.logoutWithTokenExpire and does nothing if the token is
 * empty. Each call then runs the request on the io scheduler, delivers the result on the main
 * thread, toasts and drops unsuccessful responses, and binds the subscription to the view's
 * lifecycle. The cached mDeviceEntity is shared state: getDeviceDetail fills it, and
 * showPopupWindow, refreshDevice, sendCommand and callPhone read it, so a detail load must succeed
 * before those are used. A popup menu routes its clicks back through onClick, and an optional
 * Timer re-polls the detail at a fixed interval until onDestroy cancels it.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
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
import com.calvario.waterhome.app.utils.ScreenUtil;
import com.calvario.waterhome.mvp.contract.DeviceDetailContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.FilterActivity;
import com.calvario.waterhome.mvp.ui.adapter.FilterAdapter;
import com.calvario.waterhome.mvp.ui.adapter.FilterAdapter2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

/**
 * Scoped to the activity component, so one instance serves the screen and keeps its cached device,
 * popup and timer for that activity's lifetime.
 */
@ActivityScope
public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.Model, DeviceDetailContract.View> implements View.OnClickListener {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Label for the power item when the cached status is anything other than 1.
     */
    private static final String POWER_ON = "开机";
    /**
     * Label for the power item when the cached status is 1.
     */
    private static final String POWER_OFF = "关机";
    /**
     * Inflated on the first showPopupWindow call and reused after that, so its click listeners are
     * wired only once.
     */
    private View popupView;
    private PopupWindow mPopupWindow;
    /**
     * Last device detail received; null until the first successful getDeviceDetail.
     */
    private DeviceEntity mDeviceEntity;
    private FilterAdapter filterAdapter;
    private FilterAdapter2 filterAdapter2;
    /**
     * Backing list shared with filterAdapter2 and handed to FilterActivity; it is refilled in
     * place, never replaced, so the adapter's reference stays valid.
     */
    private ArrayList<DeviceEntity.FilterBean> list = new ArrayList<>();
    /**
     * Polling timer created by doTimerTask and cancelled by closeTimerTask.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    //  轮训时间，毫秒
    private int interval= 1000;
    /**
     * 1 toggles power and 2 flushes; 0 sends no control key. onClick sets it before sendCommand,
     * which keeps its value for that command's success callback.
     */
    private int cmdType = 0;

    /**
     * Dagger supplies the model, view and app-level services through this constructor.
     */
    @Inject
    public DeviceDetailPresenter(DeviceDetailContract.Model model, DeviceDetailContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;

    }

    /**
     * Must run before the first successful detail load, because updateData2 calls
     * notifyDataSetChanged on this adapter.
     */
    public void setAdapter2(Context context){
        filterAdapter2 = new FilterAdapter2(context, R.layout.recycler_filter,list,this);
        mRootView.setAdapter2(filterAdapter2);
    }

    /**
     * Asks the server to reset one filter level on the given device, with a blocking progress
     * dialog while the request runs.
     */
    public void resetFilter(String deviceNo,int filterLevel){
        // An empty token means no request is made.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)){
            Disposable disposable = mModel.resetFilter(token,deviceNo,filterLevel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(@NonNull Subscription subscription) throws Exception {
                            // Shown when the subscription starts, before the request goes out.
                            DialogUtils.showProgressDialog(mAppManager.getCurrentActivity(),"正在复位滤芯，请稍后...");
                        }
                    })
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(@NonNull BaseEntity baseEntity) throws Exception {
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
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            ToastUtils.showLong("滤芯复位成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Network and parsing errors are only logged; the user gets no toast
                            // for them.
                            LogUtils.e(throwable.getMessage());
                        }
                    });
            // Registers the subscription with the base presenter so it can be disposed along with
            // it.
            addDispose(disposable);
        }
    }

    /**
     * Loads the detail for deviceNo, caches it, pushes it to the view and refills the filter list;
     * the polling timer also calls this.
     */
    public void getDeviceDetail(Context context,String deviceNo) {
        String token = CommonUtils.logoutWithTokenExpire(context);
        if (!TextUtils.isEmpty(token)){
            // Skips the request when no model is attached.
            if (mModel != null) {
                Disposable disposable = mModel.getDeviceDetail(token, deviceNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<BaseEntity<DeviceEntity>>() {
                            @Override
                            public boolean test(@NonNull BaseEntity<DeviceEntity> entity) throws Exception {
                                if (!entity.isSuccess()) {
                                    ToastUtils.showLong(entity.getMessage());
                                }
                                return entity.isSuccess();
                            }
                        })
                        .compose(RxUtils.bindToLifecycle(mRootView))
                        .subscribe(new Consumer<BaseEntity<DeviceEntity>>() {
                            @Override
                            public void accept(@NonNull BaseEntity<DeviceEntity> entity) throws Exception {
                                // Cached before the view update so the popup and command methods
                                // read the newest status.
                                mDeviceEntity = entity.getResult();

                                mRootView.updateView(entity.getResult());
                                updateData2(entity);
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

    }

    /**
     * Replaces the filter list contents with the server's filters and tells the adapter to redraw.
     */
    private void updateData2(BaseEntity<DeviceEntity> entity) {
        list.clear();
        list.addAll(entity.getResult().getFilters());
        filterAdapter2.notifyDataSetChanged();
    }

    /**
     * Toggles the device popup below anchorView: a call while it is showing closes it, otherwise
     * it opens with items matching the cached power status.
     */
    public void showPopupWindow(View anchorView,View rootView) {
        if (popupView == null){
            popupView = LayoutInflater.from(mApplication).inflate(R.layout.layout_popup_window_device_detail, null);
            popupView.findViewById(R.id.tv_shutdown).setOnClickListener(this);
            popupView.findViewById(R.id.tv_wash).setOnClickListener(this);
            popupView.findViewById(R.id.tv_refresh).setOnClickListener(this);
            popupView.findViewById(R.id.tv_share).setOnClickListener(this);
            popupView.findViewById(R.id.rl_bg).setOnClickListener(this);
        }
        if (mPopupWindow == null){
            // The height is taken from rootView only when the window is first built; later calls
            // keep that size.
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, rootView.getHeight());
            // A focusable PopupWindow receives key events, so the back key closes it first.
            mPopupWindow.setFocusable(true);// 取得焦点
        }
        // With power status 2 the ll_order block is hidden; with any other status it is shown.
        if (mDeviceEntity.getPowerStatus() == 2){
            popupView.findViewById(R.id.ll_order).setVisibility(View.GONE);
        }else {
            popupView.findViewById(R.id.ll_order).setVisibility(View.VISIBLE);
        }
        //开机或者关机
        TextView tvShutDown = (TextView) popupView.findViewById(R.id.tv_shutdown);
        // For example, status 1 shows the power-off label and status 2 shows the power-on label.
        tvShutDown.setText(mDeviceEntity.getPowerStatus() == 1 ? POWER_OFF : POWER_ON);

        //  防止重复按按钮
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }else {
            mPopupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * 刷新设备
     */
    private void refreshDevice() {
        // Asks the server to refresh the cached device and shows a toast on success; it does not
        // reload the detail.
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)){
            // Takes the device number from the cached entity, while sendCommand takes it from the
            // view.
            Disposable disposable = mModel.refreshDevice(token, mDeviceEntity.getDeviceNo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<BaseEntity>() {
                        @Override
                        public boolean test(BaseEntity baseEntity) throws Exception {
                            if (!baseEntity.isSuccess()) {
                                ToastUtils.showLong(baseEntity.getMessage());
                            }
                            return baseEntity.isSuccess();
                        }
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(BaseEntity baseEntity) throws Exception {
                            ToastUtils.showLong("刷新成功");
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
     * Captures the whole recycler view as one tall bitmap and passes it to the share sheet.
     */
    private void doShare() {
        //  获取长图
        Bitmap bitmap = ScreenUtil.shotRecyclerView(mRootView.getRecyclerView());
        shareByUMeng(bitmap);
    }

    private void shareByUMeng(Bitmap shareBitmap) {
        // The image doubles as its own thumbnail.
        UMImage image = new UMImage(mAppManager.getCurrentActivity(), shareBitmap);
        image.setThumb(image);
        // Opens the UMeng share panel limited to the two listed platforms; the callback only
        // toasts on success or error.
        new ShareAction(mAppManager.getCurrentActivity()).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showLong("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showLong("分享失败，失败原因：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).open();
    }

    /**
     * cmdType 1:开关机，2：冲洗，
     */
    private void sendCommand() {
        // Read once into a final local so the success callback can capture it and gets the type of
        // the command it is handling, even if onClick changes the field before the response
        // arrives.
        final int cmdType = this.cmdType;
        String token = CommonUtils.logoutWithTokenExpire(mAppManager.getCurrentActivity());
        if (!TextUtils.isEmpty(token)){
            // Request body: token and device number always, plus at most one control key chosen by
            // cmdType.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("token", token);//小写
            map.put("deviceNo", mRootView.getDeviceNo());
            switch (cmdType){
                case 1:
                    // Asks for the opposite of the cached state: status 1 sends 0, and any other
                    // status, such as 2, sends 1.
                    map.put("powerSwitch", mDeviceEntity.getPowerStatus() == 1 ? 0 : 1);
                    break;
                case 2:
                    // A flush request always sends flushCtrl 1.
                    map.put("flushCtrl", 1);
                    break;
                default:
                    break;
            }
            Disposable disposable = mModel.sendCommand(map)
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
                    })
                    .compose(RxUtils.bindToLifecycle(mRootView))
                    .subscribe(new Consumer<BaseEntity>() {
                        @Override
                        public void accept(@NonNull BaseEntity baseEntity) throws Exception {
                            // After a power command the cached status flips between 1 and 2 before
                            // the message is chosen, so the cases below read the new status. A 1
                            // there means the device was just switched on.
                            if (cmdType == 1) mDeviceEntity.setPowerStatus(mDeviceEntity.getPowerStatus() == 1 ? 2 : 1);
                            String message = "";
                            // Each branch shows its toast and then reloads the detail, so the view
                            // and cache reflect the server's state after the command.
                            switch (cmdType){
                                case 1:
                                    switch (mDeviceEntity.getPowerStatus()){
                                        case 1:
                                            message = "开机成功";
                                            ToastUtils.showLong(message);
                                            getDeviceDetail(mAppManager.getCurrentActivity(),mRootView.getDeviceNo());
                                            return;
                                        case 2:
                                            message = "关机成功";
                                            ToastUtils.showLong(message);
                                            getDeviceDetail(mAppManager.getCurrentActivity(),mRootView.getDeviceNo());
                                            return;
                                        default:
                                            ToastUtils.showLong(message);
                                            getDeviceDetail(mAppManager.getCurrentActivity(),mRootView.getDeviceNo());
                                            return;
                                    }
                                // A flush only sets its message and falls through to the shared
                                // toast and reload below.
                                case 2:
                                    message = "冲洗成功";
                                    break;
                                default:
                                    break;
                            }
                            ToastUtils.showLong(message);
                            getDeviceDetail(mAppManager.getCurrentActivity(),mRootView.getDeviceNo());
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

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then drops the injected references and stops polling.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        closeTimerTask();
    }

    @Override
    public void onClick(View v) {
        // Each menu action starts its work and then closes the popup; rl_bg is the popup
        // background, which only closes it.
        switch (v.getId()){
            case R.id.tv_shutdown:
                //  开关机
                cmdType = 1;
                sendCommand();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_wash:
                //  冲洗
                cmdType = 2;
                sendCommand();

                mPopupWindow.dismiss();
                break;
            case R.id.tv_refresh:
                //  刷新
                refreshDevice();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_share:
                doShare();
                mPopupWindow.dismiss();
                break;
            case R.id.rl_bg:
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Requests the phone-call permission through the view's RxPermissions and dials the cached
     * device's phone number only once it is granted.
     */
    public void callPhone() {
        PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                PhoneUtils.call(mDeviceEntity.getTel());
            }
        }, mRootView.getRxPermission(), mRootView);
    }

    /**
     * Opens FilterActivity with the current filter list attached under the key FilterList.
     */
    public void buyFilter() {
        Intent intent = new Intent(mAppManager.getCurrentActivity(), FilterActivity.class);
        intent.putExtra("FilterList",list);
        mRootView.launchActivity(intent);
    }

    /**
     * Polls the detail on a new Timer: the first run is immediate (delay 0), then it runs every
     * interval ms, which is 1000.
     */
    public void doTimerTask(final Context context, final String deviceNo) {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; getDeviceDetail moves the request to io and the
                // results to the main thread.
                getDeviceDetail(context, deviceNo);
            }
        };
        mTimer.schedule(mTimerTask, 0, interval);
    }

    /**
     * Cancels both the task and the timer; it does nothing if polling never started.
     */
    private void closeTimerTask() {
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimer.cancel();
        }
    }
}
