/*
 * A Dagger component for logging in. It joins LoginModule with AppComponent and injects the result
 * into LoginActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.LoginModule;
import com.calvario.waterhome.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    /**
     * Fills the login screen's injected fields.
     */
    void inject(LoginActivity activity);
}
