/*
 * Provides the login request for the login presenter. Only the repository manager is injected, and
 * doLogin returns the LoginService Flowable without subscribing.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.LoginContract;
import com.calvario.waterhome.mvp.model.api.service.LoginService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Logs in through LoginService, the same call RegisterModel makes after registering.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Flowable<BaseEntity> doLogin(String account, String password) {
        // The reply is an untyped BaseEntity; token and userId, when the server sends them, arrive
        // in its own fields rather than in result.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).doLogin(account, password);
    }
}
