/*
 * Reads and saves the user's profile by delegating to the SettingsService Retrofit interface
 * obtained from the inherited repository manager. Both methods return the service's Flowable
 * untouched.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.PersonalInfoContract;
import com.calvario.waterhome.mvp.model.api.service.SettingsService;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.UserEntity;

import io.reactivex.Flowable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PersonalInfoModel extends BaseModel implements PersonalInfoContract.Model {

    @Inject
    public PersonalInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is passed to the service as given, so its keys and values must already match what
     * the service expects.
     */
    @Override
    public Flowable<BaseEntity> saveInfo(Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(SettingsService.class).saveInfo(map);
    }

    @Override
    public Flowable<BaseEntity<UserEntity>> getUserInfo(String token) {
        return mRepositoryManager.obtainRetrofitService(SettingsService.class).getUserInfo(token);
    }
}
