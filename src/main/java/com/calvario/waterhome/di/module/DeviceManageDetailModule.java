/*
 * Binds the device-management detail screen's view and model contracts: the view comes from the
 * constructor, and the model is the injected DeviceManageDetailModel, returned unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;
import com.calvario.waterhome.mvp.model.DeviceManageDetailModel;

import dagger.Provides;

@dagger.Module
public class DeviceManageDetailModule {
    private DeviceManageDetailContract.View view;

    /**
     * 构建DeviceManageDetailModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public DeviceManageDetailModule(DeviceManageDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceManageDetailContract.View provideDeviceManageDetailView() {
        return this.view;
    }

    /**
     * Under ActivityScope a component of that scope keeps and reuses one model instance.
     */
    @ActivityScope
    @Provides
    DeviceManageDetailContract.Model provideDeviceManageDetailModel(DeviceManageDetailModel model) {
        return model;
    }
}
