/*
 * Binds the device-detail screen's view and model contracts: the view is the instance given to the
 * constructor, and the model is the injected DeviceDetailModel returned unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.DeviceDetailContract;
import com.calvario.waterhome.mvp.model.DeviceDetailModel;

import dagger.Provides;

@dagger.Module
public class DeviceDetailModule {
    private DeviceDetailContract.View view;

    /**
     * 构建DeviceDetailModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public DeviceDetailModule(DeviceDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceDetailContract.View provideDeviceDetailView() {
        return this.view;
    }

    /**
     * ActivityScope lets a component of that scope reuse a single model instance.
     */
    @ActivityScope
    @Provides
    DeviceDetailContract.Model provideDeviceDetailModel(DeviceDetailModel model) {
        return model;
    }
}
