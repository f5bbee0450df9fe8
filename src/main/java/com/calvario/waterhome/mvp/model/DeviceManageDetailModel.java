/*
 * Activity-scoped model that sends unbind and rename requests through the DeviceService taken from
 * the repository manager. Each request method returns the service's Flowable untouched. The
 * injected Gson and Application are held in fields until onDestroy releases them.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

@ActivityScope
public class DeviceManageDetailModel extends BaseModel implements DeviceManageDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public DeviceManageDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * BaseModel's teardown runs first, and then the two references are cleared. Any code touching
     * mGson or mApplication after destruction sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Flowable<BaseEntity> unbindDevice(String token, String deviceNo) {
        // The token and device number string go through unchanged, and the resulting Flowable is
        // returned without subscribing to it.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class)
                .unbindDevice(token,deviceNo);
    }

    /**
     * Unlike unbindDevice, which takes the device number string, this call identifies the device
     * by its numeric binding id.
     */
    @Override
    public Flowable<BaseEntity> updateAlias(String token, int userDeviceId, String alias) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).updateAlias(token,userDeviceId,alias);
    }
}
