/*
 * Supplies the launcher's banner request for its presenter. getBannerList asks the repository
 * manager for the DeviceService Retrofit proxy and returns its Flowable without subscribing, so
 * nothing is sent until the caller subscribes. The caller also picks the threads. The injected
 * Gson and Application are held until onDestroy drops them.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.AdvertisingContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the launcher's banners through DeviceService; no token is needed.
 */
@ActivityScope
public class AdvertisingModel extends BaseModel implements AdvertisingContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AdvertisingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity<List<BannerEntity>>> getBannerList(int bannerType) {
        // bannerType goes to the service unchanged; AdvertisingActivity hands BANNER_TYPE_START,
        // which is 1, to its presenter.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getBannerList(bannerType);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are cleared so this
        // model holds none once its screen is gone.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
