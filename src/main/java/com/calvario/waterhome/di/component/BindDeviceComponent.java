/*
 * A Dagger component for binding a device. It merges BindDeviceModule with AppComponent and
 * injects the result into BindDeviceActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.BindDeviceModule;
import com.calvario.waterhome.mvp.ui.activity.BindDeviceActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BindDeviceModule.class, dependencies = AppComponent.class)
public interface BindDeviceComponent {
    /**
     * Run this before the activity reads its injected fields.
     */
    void inject(BindDeviceActivity activity);
}
