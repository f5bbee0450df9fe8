/*
 * Binds the advertising screen's view and model contracts: the view is whatever the constructor
 * received, and the model is the injected AdvertisingModel passed through unchanged.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.AdvertisingContract;
import com.calvario.waterhome.mvp.model.AdvertisingModel;

import dagger.Provides;

@dagger.Module
public class AdvertisingModule {
    private AdvertisingContract.View view;

    /**
     * 构建AdvertisingModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public AdvertisingModule(AdvertisingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AdvertisingContract.View provideAdvertisingView() {
        return this.view;
    }

    /**
     * Scoped to ActivityScope, so a component of that scope reuses one model instance.
     */
    @ActivityScope
    @Provides
    AdvertisingContract.Model provideAdvertisingModel(AdvertisingModel model) {
        return model;
    }
}
