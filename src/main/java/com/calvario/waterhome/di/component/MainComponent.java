/*
 * Builds the main screen's object graph from MainModule and AppComponent, and fills MainActivity's
 * injected fields.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.MainModule;
import com.calvario.waterhome.mvp.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    /**
     * Call once, before those fields are used.
     */
    void inject(MainActivity activity);
}
