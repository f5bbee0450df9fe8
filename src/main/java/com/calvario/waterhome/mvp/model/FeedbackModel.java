/*
 * Sends user feedback for the feedback presenter. submitFeedback fetches the SettingsService proxy
 * from the repository manager and returns its Flowable as is; the subscriber chooses threads and
 * starts the request. The result is an untyped BaseEntity, so only its code and message matter to
 * the caller.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.FeedbackContract;
import com.calvario.waterhome.mvp.model.api.service.SettingsService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Submits feedback through SettingsService.
 */
@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity> submitFeedback(String token, String content, String contact) {
        // content and contact go out unchecked; an empty text still produces a request.
        return mRepositoryManager.obtainRetrofitService(SettingsService.class).submitFeedback(token, content, contact);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
