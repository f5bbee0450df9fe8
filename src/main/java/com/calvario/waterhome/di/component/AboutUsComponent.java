/*
 * A Dagger component that joins AboutUsModule with the app-wide AppComponent and fills
 * AboutUsActivity's injected fields.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.AboutUsModule;
import com.calvario.waterhome.mvp.ui.activity.AboutUsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = AppComponent.class)
public interface AboutUsComponent {
    /**
     * Call it with a built component before the activity uses any injected field.
     */
    void inject(AboutUsActivity activity);
}
