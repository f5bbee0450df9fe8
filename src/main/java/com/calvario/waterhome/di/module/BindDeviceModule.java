/*
 * Binds the device-binding screen's view and model contracts: the view is the one passed to the
 * constructor and the model is the injected BindDeviceModel, returned unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.BindDeviceContract;
import com.calvario.waterhome.mvp.model.BindDeviceModel;

import dagger.Provides;

@dagger.Module
public class BindDeviceModule {
    private BindDeviceContract.View view;

    /**
     * 构建BindDeviceModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public BindDeviceModule(BindDeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindDeviceContract.View provideBindDeviceView() {
        return this.view;
    }

    /**
     * ActivityScope makes a component of that scope reuse one model instance.
     */
    @ActivityScope
    @Provides
    BindDeviceContract.Model provideBindDeviceModel(BindDeviceModel model) {
        return model;
    }
}
