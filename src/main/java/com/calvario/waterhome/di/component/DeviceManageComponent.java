/*
 * A Dagger component behind the device management screen. It joins DeviceManageModule with
 * AppComponent and injects DeviceManageActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.DeviceManageModule;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DeviceManageModule.class, dependencies = AppComponent.class)
public interface DeviceManageComponent {
    /**
     * Fills the screen's injected fields when called.
     */
    void inject(DeviceManageActivity activity);
}
