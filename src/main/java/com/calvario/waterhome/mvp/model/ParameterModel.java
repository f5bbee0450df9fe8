/*
 * Fetches the series and model lists used by the parameter screen. Both methods look up
 * DeviceService through the inherited repository manager and return its Flowable as is, so the
 * caller subscribes, picks schedulers and unwraps the BaseEntity list.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.ParameterContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ParameterModel extends BaseModel implements ParameterContract.Model {

    @Inject
    public ParameterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Flowable<BaseEntity<List<SeriesEntity>>> getSeriesList(String token, String brandId) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getSeriesList(token,brandId);
    }

    /**
     * The token and id are forwarded unchanged; empty or null ids are not checked before the
     * request is built.
     */
    @Override
    public Flowable<BaseEntity<List<ModelEntity>>> getModelList(String token, String seriesId) {
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getModelList(token,seriesId);
    }
}
