/*
 * Drives the main screen's menu and reports the device location. The constructor builds a
 * MenuAdapter over menuEntityList, wires item clicks and hands the adapter to the view at once.
 * getMenuList fetches menus on the io scheduler, toasts and drops responses whose isSuccess is
 * false, and refills the same adapter on the main thread. Item clicks then branch on menu type to
 * open a native screen or a web page. uploadLocationInfo sends coordinates with the stored login
 * token, and onDestroy clears the shared objects, after which clicks and uploads cannot run.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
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
import com.calvario.waterhome.mvp.contract.MainContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageActivity;
import com.calvario.waterhome.mvp.ui.activity.FeedbackActivity;
import com.calvario.waterhome.mvp.ui.activity.SettingActivity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.MenuAdapter;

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
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

    /**
     * Starts empty, so the menu shows no items until getMenuList succeeds.
     */
    private List<MenuEntity> menuEntityList = new ArrayList<>();

    /**
     * Created once in initMenuData and refilled in place on each refresh.
     */
    private MenuAdapter menuAdapter;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

        // Must follow super, since initMenuData calls mRootView, which super stores.
        initMenuData();


    }

    private void initMenuData() {
        menuAdapter = new MenuAdapter(R.layout.recycler_menu, menuEntityList);
        //设置Item点击事件，跳转到相关页面
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens a screen named by the url key, type 2 opens the url in
                // WebViewActivity with the menu title, and any other type does nothing. For
                // example, a type 2 item with url U and title T starts WebViewActivity with extras
                // url=U and title=T.
                MenuEntity menu = menuAdapter.getItem(position);
                switch (menu.getMenuType()) {
                    case 1:
                        jump2Activity(menu);
                        break;
                    case 2:
                        //打开web页面
                        Intent intent = new Intent(mAppManager.getCurrentActivity(), WebViewActivity.class);
                        intent.putExtra("url", menu.getUrl());
                        intent.putExtra("title", menu.getMenuTitle());
                        mRootView.launchActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // The view gets the adapter before any data exists; later refreshes change this same
        // adapter.
        mRootView.setMenuAdapter(menuAdapter);

    }

    /**
     * 跳转到某个Activity
     *
     * @param menu
     */
    private void jump2Activity(MenuEntity menu) {
        // Here url holds a screen key, not an address. The three checks are separate ifs, but one
        // string can equal at most one key, so at most one screen starts and an unknown key starts
        // none.
        if ("device_manage".equals(menu.getUrl())) {//设备管理
            Intent intent = new Intent(mAppManager.getCurrentActivity(), DeviceManageActivity.class);
            mRootView.launchActivity(intent);
        }

        if ("setting".equals(menu.getUrl())) {//设置
            Intent intent = new Intent(mAppManager.getCurrentActivity(), SettingActivity.class);
            mRootView.launchActivity(intent);
        }

        if ("feedback".equals(menu.getUrl())) {//意见反馈
            Intent intent = new Intent(mAppManager.getCurrentActivity(), FeedbackActivity.class);
            mRootView.launchActivity(intent);
        }

    }

    /**
     * No progress dialog is shown; errors are only logged and leave the current menu as it was.
     */
    public void getMenuList() {

        Disposable disposable =
                mModel.getMenuList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<BaseEntity<List<MenuEntity>>>() {
                            @Override
                            public boolean test(@NonNull BaseEntity<List<MenuEntity>> listBaseEntity) throws Exception {
                                // A failed response shows its message and stops here, so the
                                // adapter keeps its old items.
                                if (!listBaseEntity.isSuccess()) {
                                    ToastUtils.showLong(listBaseEntity.getMessage());
                                }
                                return listBaseEntity.isSuccess();
                            }
                        })
                        .compose(RxUtils.bindToLifecycle(mRootView))
                        .subscribe(new Consumer<BaseEntity<List<MenuEntity>>>() {
                            @Override
                            public void accept(@NonNull BaseEntity<List<MenuEntity>> listBaseEntity)
                                    throws Exception {
                                // The view is given the adapter first, then the old items are
                                // cleared and the new result appended, and a full notify redraws
                                // the list; an empty result leaves the menu empty.
                                mRootView.updateMenu(menuAdapter);
                                menuAdapter.getData().clear();
                                menuAdapter.addData(listBaseEntity.getResult());
                                menuAdapter.notifyDataSetChanged();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtils.e(throwable.getMessage());
                            }
                        });
        addDispose(disposable);


    }


    /**
     * After this, a menu click or an upload reads a cleared field and fails.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The token is read at call time from the same key LoginPresenter writes; if none was saved,
     * the default is passed on. The model receives a fixed 1, then longitude, then latitude.
     */
    public void uploadLocationInfo(double longitude, double latitude) {
        String token = SPUtils2.getString(mApplication, "LOGIN_TOKEN", "");
        Disposable disposable = mModel.uploadLocationInfo(token, 1, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity>() {
                    @Override
                    public boolean test(BaseEntity baseEntity) throws Exception {
                        // Failures are toasted; success only writes a log line and changes nothing
                        // on screen.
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
                        LogUtils.e("上传经纬度成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);

    }


    private Application mApplication;
    private ImageLoader mImageLoader;//用于加载图片的管理类
    private AppManager mAppManager;//管理所有activity

}
