/*
 * Activity-scoped model that passes the injected repository manager to BaseModel and declares no
 * request methods of its own. Everything it offers comes from BaseModel.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.BindDeviceContract;

import javax.inject.Inject;

/**
 * 绑定设备
 *
 */
@ActivityScope
public class BindDeviceModel extends BaseModel implements BindDeviceContract.Model{

    @Inject
    public BindDeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
