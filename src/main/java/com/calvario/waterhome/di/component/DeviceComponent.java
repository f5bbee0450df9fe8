/*
 * Builds the device list's object graph from DeviceModule and AppComponent, and fills
 * DeviceFragment's injected fields.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.DeviceModule;
import com.calvario.waterhome.mvp.ui.fragment.DeviceFragment;

import dagger.Component;

@ActivityScope
@Component(modules = DeviceModule.class, dependencies = AppComponent.class)
public interface DeviceComponent {
    /**
     * Fills the fragment's injected fields in one call.
     */
    void inject(DeviceFragment fragment);
}
