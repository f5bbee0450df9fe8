/*
 * Looks up the newest app version for the settings presenter. getLatestVersion gets the
 * SettingsService proxy from the repository manager and returns its Flowable without subscribing;
 * the reply's result is a VersionEntity.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.SettingContract;
import com.calvario.waterhome.mvp.model.api.service.SettingsService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.VersionEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Asks SettingsService for the latest app version.
 */
@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity<VersionEntity>> getLatestVersion(String token) {
        // Which version counts as newer is not decided here; the caller compares VersionEntity's
        // versionCode.
        return mRepositoryManager.obtainRetrofitService(SettingsService.class).getLatestVersion(token);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
