/*
 * A Dagger module for the settings screen. It provides the screen's own view and binds
 * SettingContract.Model to SettingModel, both scoped to that screen's component.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.SettingContract;
import com.calvario.waterhome.mvp.model.SettingModel;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    /**
     * Set by the constructor; it is the only source of the View binding.
     */
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingContract.View provideSettingView() {
        // Returns one instance, so all injected objects share one view.
        return this.view;
    }

    /**
     * Exposes the injected SettingModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
