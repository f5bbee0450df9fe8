/*
 * A Dagger component for the parameter screen. It combines ParameterModule with AppComponent and
 * injects the result into ParameterActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.ParameterModule;
import com.calvario.waterhome.mvp.ui.activity.ParameterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ParameterModule.class, dependencies = AppComponent.class)
public interface ParameterComponent {
    /**
     * Fills the activity's injected fields in one call.
     */
    void inject(ParameterActivity activity);
}
