/*
 * Activity-scoped model for the device list. Every method obtains the DeviceService from the
 * inherited repository manager and returns the service's Flowable as is. No threading, retry or
 * response unwrapping is added here, so subscribers handle those and check each BaseEntity
 * themselves.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.DeviceContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DeviceModel extends BaseModel implements DeviceContract.Model {

    @Inject
    public DeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Flowable<BaseEntity<List<DeviceEntity>>> getDeviceList(String token) {
        // The list arrives wrapped in BaseEntity, so callers must unwrap it before reading
        // devices.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getDeviceList(token);
    }

    @Override
    public Flowable<BaseEntity<List<BannerEntity>>> getBannerList(int bannerType) {
        // Only the banner type number is sent, and no token is involved. The value is passed
        // through without validation.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getBannerList(bannerType);
    }

    @Override
    public Flowable<BaseEntity> unbindDevice(String token, String deviceno) {
        // The arguments are forwarded exactly as given, and the returned Flowable is not
        // subscribed here.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).unbindDevice(token,deviceno);
    }



}
