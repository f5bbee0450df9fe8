/*
 * Binds the network settings screen: the view handed to the constructor becomes
 * NetworkSettingsContract.View, and the injected NetworkSettingsModel becomes
 * NetworkSettingsContract.Model, both annotated with ActivityScope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;
import com.calvario.waterhome.mvp.model.NetworkSettingsModel;

import dagger.Provides;

@dagger.Module
public class NetworkSettingsModule {
    private NetworkSettingsContract.View view;

    /**
     * 构建 NetworkSettingsModule 时,将 View 的实现类传进来
     */
    public NetworkSettingsModule(NetworkSettingsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NetworkSettingsContract.View provideNetworkSettingsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NetworkSettingsContract.Model provideNetworkSettingsModel(NetworkSettingsModel model) {
        // Returns the injected model unchanged, typed as the contract interface.
        return model;
    }
}
