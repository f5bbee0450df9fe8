/*
 * A Dagger component behind the personal information screen. It joins PersonalInfoModule with
 * AppComponent and injects PersonalInfoActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.PersonalInfoModule;
import com.calvario.waterhome.mvp.ui.activity.PersonalInfoActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PersonalInfoModule.class, dependencies = AppComponent.class)
public interface PersonalInfoComponent {
    /**
     * Call it before any injected field is read.
     */
    void inject(PersonalInfoActivity activity);
}
