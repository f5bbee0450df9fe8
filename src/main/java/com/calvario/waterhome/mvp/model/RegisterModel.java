/*
 * Handles the account flows of registration, sending a security code, password reset and login.
 * Each one fetches the LoginService Retrofit interface from the inherited repository manager and
 * returns its Flowable without transformation. Gson and the Application are received through the
 * constructor and held in fields until onDestroy clears them.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.RegisterContract;
import com.calvario.waterhome.mvp.model.api.service.LoginService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Flowable<BaseEntity> sendSecurityCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendSecurityCode(mobile);
    }

    /**
     * Mobile, code and password are forwarded as given; this model does no format or empty checks,
     * so validation must happen before the call.
     */
    @Override
    public Flowable<BaseEntity> doRegister(String mobile, String code, String pwd) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).doRegister(mobile,code,pwd);
    }

    @Override
    public Flowable<BaseEntity> resetPwd(String mobile, String code, String pwd) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).resetPwd(mobile,code,pwd);
    }

    @Override
    public Flowable<BaseEntity> doLogin(String mobile, String password) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).doLogin(mobile,password);
    }


    /**
     * The parent teardown runs first, then both references are dropped so this model no longer
     * keeps the Application or Gson reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
