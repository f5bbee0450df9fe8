/*
 * A Dagger component for registration. It joins RegisterModule with the app-wide AppComponent and
 * injects the result into RegisterActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.RegisterModule;
import com.calvario.waterhome.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    /**
     * Fills the activity's injected fields when called.
     */
    void inject(RegisterActivity activity);
}
