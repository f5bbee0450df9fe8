/*
 * Binds the device screen's view and model contracts: the view is the instance given to the
 * constructor, and the model is the injected DeviceModel, returned unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.DeviceContract;
import com.calvario.waterhome.mvp.model.DeviceModel;

import dagger.Provides;

@dagger.Module
public class DeviceModule {
    private DeviceContract.View view;

    /**
     * 构建DeviceModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public DeviceModule(DeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceContract.View provideDeviceView() {
        return this.view;
    }

    /**
     * Scoped to ActivityScope, so one model instance is reused per such component.
     */
    @ActivityScope
    @Provides
    DeviceContract.Model provideDeviceModel(DeviceModel model) {
        return model;
    }
}
