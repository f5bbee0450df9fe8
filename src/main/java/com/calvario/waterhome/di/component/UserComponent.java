/*
 * Builds the user screen's object graph from UserModule and AppComponent, and injects it into
 * UserActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.UserModule;
import com.calvario.waterhome.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    /**
     * Fills the activity's injected fields.
     */
    void inject(UserActivity activity);
}
