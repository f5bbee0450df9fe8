/*
 * Binds the device-management screen's view and model contracts: the view is the one passed to the
 * constructor, and the model is the injected DeviceManageModel returned unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.DeviceManageContract;
import com.calvario.waterhome.mvp.model.DeviceManageModel;

import dagger.Provides;

@dagger.Module
public class DeviceManageModule {
    private DeviceManageContract.View view;

    /**
     * 构建DeviceManageModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public DeviceManageModule(DeviceManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceManageContract.View provideDeviceManageView() {
        return this.view;
    }

    /**
     * ActivityScope makes a component of that scope reuse one model instance.
     */
    @ActivityScope
    @Provides
    DeviceManageContract.Model provideDeviceManageModel(DeviceManageModel model) {
        return model;
    }
}
