/*
 * A model with no requests of its own. It only takes the repository manager, Gson and Application
 * by injection and releases the last two in onDestroy.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.MallContract;

import javax.inject.Inject;

/**
 * Declares no requests; the mall tab needs no data of its own.
 */
@ActivityScope
public class MallModel extends BaseModel implements MallContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MallModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Mirrors the other models' teardown: base first, then the held references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
