/*
 * A Dagger component for the settings screen. It combines SettingModule with AppComponent and
 * injects SettingActivity's fields.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.SettingModule;
import com.calvario.waterhome.mvp.ui.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SettingModule.class, dependencies = AppComponent.class)
public interface SettingComponent {
    /**
     * Call it once, before those fields are used.
     */
    void inject(SettingActivity activity);
}
