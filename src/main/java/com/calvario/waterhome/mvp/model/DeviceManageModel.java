/*
 * Gives the device management presenter its list of bound devices. getDeviceList obtains the
 * DeviceService proxy from the repository manager and returns the untouched Flowable, so the
 * request starts only on subscription. The Gson and Application handed in by injection are kept
 * until onDestroy clears them.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.DeviceManageContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the bound devices through DeviceService, as DeviceModel does.
 */
@ActivityScope
public class DeviceManageModel extends BaseModel implements DeviceManageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DeviceManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity<List<DeviceEntity>>> getDeviceList(String token) {
        // The token is passed on unchecked, so a null or empty token still reaches the service
        // call.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getDeviceList(token);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the held references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
