/*
 * A Dagger component for the network settings screen. It merges NetworkSettingsModule with
 * AppComponent and injects NetworkSettingsActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.NetworkSettingsModule;
import com.calvario.waterhome.mvp.ui.activity.NetworkSettingsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NetworkSettingsModule.class, dependencies = AppComponent.class)
public interface NetworkSettingsComponent {
    /**
     * Call before the screen uses its injected fields.
     */
    void inject(NetworkSettingsActivity activity);
}
