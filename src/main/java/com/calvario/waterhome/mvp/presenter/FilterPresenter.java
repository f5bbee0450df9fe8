/*
 * Prepares the filter-purchase list for its view. The constructor builds a BuyFilterAdapter over
 * the presenter's own list, wires item clicks to open WebViewActivity with the clicked item's URL,
 * and hands the adapter to the view. The only other behaviour is clearing the held references in
 * onDestroy.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.contract.FilterContract;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.BuyFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FilterPresenter extends BasePresenter<FilterContract.Model, FilterContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Backing list handed to the adapter; the positions passed to the click handler index into the
     * adapter's items.
     */
    private List<DeviceEntity.FilterBean> list = new ArrayList<>();
    private BuyFilterAdapter filterAdapter;

    @Inject
    public FilterPresenter(FilterContract.Model model, FilterContract.View rootView, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
        filterAdapter = new BuyFilterAdapter(R.layout.recycler_buy_filter, list, mApplication);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mAppManager.getCurrentActivity(), WebViewActivity.class);
                // The Intent uses the current activity from AppManager as its context and carries
                // only the url extra, taken from the adapter's item at the clicked position.
                intent.putExtra("url", filterAdapter.getItem(position).getUrl());
                mRootView.launchActivity(intent);
            }
        });
        // The view must already be usable during construction, since it receives the adapter here.
        mRootView.setAdapter(filterAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
