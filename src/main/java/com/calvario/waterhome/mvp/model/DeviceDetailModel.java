/*
 * Activity-scoped model for one device's detail operations. Every method fetches the DeviceService
 * from the repository manager inherited from BaseModel and returns that service's Flowable
 * unchanged. No scheduling, caching or error mapping happens here, so callers choose threads and
 * inspect the BaseEntity themselves. The token and device number are passed through exactly as
 * received.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.DeviceDetailContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DeviceDetailModel extends BaseModel implements DeviceDetailContract.Model {

    @Inject
    public DeviceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Flowable<BaseEntity<DeviceEntity>> getDeviceDetail(String token, String deviceno) {
        // The device payload is typed as BaseEntity wrapping a DeviceEntity. The other three calls
        // return a raw BaseEntity with no typed body.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getDeviceDetail(token,deviceno);
    }

    @Override
    public Flowable<BaseEntity> resetFilter(String token, String deviceno, int filterLevel) {
        // filterLevel is forwarded as given, with no range check. The service decides which values
        // are valid.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).resetFilter(token,deviceno,filterLevel);
    }

    @Override
    public Flowable<BaseEntity> sendCommand(Map<String, Object> queryMap) {
        // The whole parameter map is handed to the service as is, so the caller alone decides its
        // keys and values.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).sendCommand(queryMap);
    }

    @Override
    public Flowable<BaseEntity> refreshDevice(String token, String deviceno) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).refreshDevice(token,deviceno);
    }
}
