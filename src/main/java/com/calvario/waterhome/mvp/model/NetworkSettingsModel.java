/*
 * Gives the network settings screen its data access. Each method obtains the DeviceService
 * Retrofit interface from the repository manager inherited from BaseModel and forwards its
 * arguments unchanged. It returns the service's Flowable without mapping, retries or scheduler
 * changes, so callers choose threads and handle errors.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ConnectStepEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

@ActivityScope
public class NetworkSettingsModel extends BaseModel implements NetworkSettingsContract.Model {

    @Inject
    public NetworkSettingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Flowable<BaseEntity<ConnectStepEntity>> getConnectStepList(String token, String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getConnectStepList(token,deviceNo);
    }

    /**
     * Passes the token, MAC and device number straight through; nothing here checks for empty or
     * null values.
     */
    @Override
    public Flowable<BaseEntity> bindDevice(String token, String mac, String deviceNo) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).bindDevice(token,mac,deviceNo);
    }
}
