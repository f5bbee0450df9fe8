/*
 * Loads the series for a brand and the models for a series, and shows either list in a
 * RecyclerView through the view. A screen picks one mode by calling setModelAdapter or
 * setSeriesAdapter. The chosen setter creates the matching adapter over a presenter-owned list,
 * hands it to the view, and makes a tap on an item send that item back through passBackData.
 * getSeriesList and getModelList then fetch with a token read from the given Context, toast and
 * drop unsuccessful responses, append the results to the matching list and refresh its adapter.
 * The matching setter must run before its fetch returns, because the success callback calls
 * notifyDataSetChanged on that adapter.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.app.utils.CommonUtils;
import com.calvario.waterhome.mvp.contract.ParameterContract;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;
import com.calvario.waterhome.mvp.ui.adapter.ModelAdapter;
import com.calvario.waterhome.mvp.ui.adapter.SeriesAdapter;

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
public class ParameterPresenter extends BasePresenter<ParameterContract.Model, ParameterContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Both adapters are stored as the base DefaultAdapter type; each stays null until its setter
     * runs.
     */
    private DefaultAdapter mModelAdapter;
    private DefaultAdapter mSeriesAdapter;
    /**
     * These lists are passed to the adapter constructors; results are added to them and the
     * adapter is then notified.
     */
    private List<SeriesEntity> mSeriesList = new ArrayList<>();
    private List<ModelEntity> mModelList = new ArrayList<>();

    @Inject
    public ParameterPresenter(ParameterContract.Model model, ParameterContract.View rootView
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    public void setModelAdapter() {
        mModelAdapter = new ModelAdapter(mModelList);
        // The tapped ModelEntity itself goes back to the view; position and view type are not
        // used.
        mModelAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<ModelEntity>() {
            @Override
            public void onItemClick(View view, int viewType, ModelEntity data, int position) {
                mRootView.passBackData(data);
            }
        });
        mRootView.setAdapter(mModelAdapter);
    }

    public void setSeriesAdapter() {
        mSeriesAdapter = new SeriesAdapter(mSeriesList);
        // Same as the model case: the tapped SeriesEntity is passed back unchanged.
        mSeriesAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<SeriesEntity>() {
            @Override
            public void onItemClick(View view, int viewType, SeriesEntity data, int position) {
                mRootView.passBackData(data);
            }
        });
        mRootView.setAdapter(mSeriesAdapter);
    }

    /**
     * 系列
     */
    public void getSeriesList(Context context, String brandId) {
        // An empty token means no request is made.
        String token = CommonUtils.logoutWithTokenExpire(context);
        if (TextUtils.isEmpty(token)) return;
        Disposable disposable = mModel.getSeriesList(token,brandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<List<SeriesEntity>>>() {
                    @Override
                    public boolean test(@NonNull BaseEntity<List<SeriesEntity>> listBaseEntity) throws Exception {
                        if (!listBaseEntity.isSuccess()){
                            ToastUtils.showLong(listBaseEntity.getMessage());
                        }
                        return listBaseEntity.isSuccess();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<List<SeriesEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseEntity<List<SeriesEntity>> listBaseEntity) throws Exception {
                        // New series are appended to what is already in the list, so a second call
                        // for another brand adds to the earlier entries rather than replacing
                        // them.
                        mSeriesList.addAll(listBaseEntity.getResult());
                        mSeriesAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged; the list and adapter stay as they were.
                        LogUtils.e(throwable.getMessage());
                    }
                });
        addDispose(disposable);
    }

    /**
     * Mirrors getSeriesList for the models of a series: same token check, filtering and lifecycle
     * binding, with results appended to mModelList and shown through mModelAdapter.
     */
    public void getModelList(Context context, String seriesId) {
        String token = CommonUtils.logoutWithTokenExpire(context);
        if (TextUtils.isEmpty(token)) return;
        Disposable disposable = mModel.getModelList(token,seriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseEntity<List<ModelEntity>>>() {
                    @Override
                    public boolean test(@NonNull BaseEntity<List<ModelEntity>> listBaseEntity) throws Exception {
                        if (!listBaseEntity.isSuccess()){
                            ToastUtils.showLong(listBaseEntity.getMessage());
                        }
                        return listBaseEntity.isSuccess();
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<BaseEntity<List<ModelEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseEntity<List<ModelEntity>> listBaseEntity) throws Exception {
                        mModelList.addAll(listBaseEntity.getResult());
                        mModelAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Here the whole throwable is logged, not only its message.
                        LogUtils.e(throwable);
                    }
                });
        // Registered with BasePresenter so the request is disposed with the presenter.
        addDispose(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the references taken in the constructor once the presenter is destroyed.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
