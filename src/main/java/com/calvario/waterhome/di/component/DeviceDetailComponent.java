/*
 * A Dagger component for the device detail screen. It combines DeviceDetailModule with
 * AppComponent and injects the result into DeviceDetailActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.DeviceDetailModule;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DeviceDetailModule.class, dependencies = AppComponent.class)
public interface DeviceDetailComponent {
    /**
     * Injects the screen's fields; call it before they are used.
     */
    void inject(DeviceDetailActivity activity);
}
