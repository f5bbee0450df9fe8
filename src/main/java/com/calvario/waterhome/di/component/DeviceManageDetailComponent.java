/*
 * A Dagger component for one managed device's detail screen. It joins DeviceManageDetailModule to
 * AppComponent and injects DeviceManageDetailActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.DeviceManageDetailModule;
import com.calvario.waterhome.mvp.ui.activity.DeviceManageDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DeviceManageDetailModule.class, dependencies = AppComponent.class)
public interface DeviceManageDetailComponent {
    /**
     * Call this before the screen reads any injected field.
     */
    void inject(DeviceManageDetailActivity activity);
}
