/*
 * Serves the main screen's two requests: the side-menu items and a location upload. Each method
 * gets the DeviceService proxy from the repository manager and returns its Flowable unsubscribed,
 * leaving threads and the start of the request to the presenter. The injected Gson and Application
 * are kept until onDestroy releases them.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.MainContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the side menu and uploads the location through DeviceService.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity<List<MenuEntity>>> getMenuList() {
        // No token is sent here, unlike the upload below.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getMenuList();
    }

    @Override
    public Flowable<BaseEntity> uploadLocationInfo(String token, int source, double longitude, double latitude) {
        // source, longitude and latitude reach the service unchanged; nothing here checks their
        // ranges, so a 0,0 position is sent as it is.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class)
                .uploadLocationInfo(token, source, longitude, latitude);
    }

    @Override
    public void onDestroy() {
        // Base teardown comes before the injected references are released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
