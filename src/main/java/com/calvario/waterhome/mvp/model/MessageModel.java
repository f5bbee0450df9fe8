/*
 * Feeds the message screen: one call fetches a page of messages, the other marks one message read.
 * Both take the DeviceService proxy from the repository manager and return its Flowable
 * unsubscribed. The caller builds the query map for the list, so this model decides neither the
 * paging keys nor their values.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.MessageContract;
import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Pages through the messages and marks one read through DeviceService.
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity<List<MessageEntity>>> getMsgList(Map<String, Object> parmas) {
        // The map is forwarded as it stands, misspelt parameter name included; its keys and values
        // are whatever the presenter put in.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).getMsgList(parmas);
    }

    @Override
    public Flowable<BaseEntity> readMsg(String token, int id) {
        // id is a MessageEntity's id; on success the caller can set that entity's status to 1
        // locally.
        return mRepositoryManager.obtainRetrofitService(DeviceService.class).readMsg(token, id);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
