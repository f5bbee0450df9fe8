/*
 * Builds the filter screen's object graph from FilterModule and AppComponent, and injects it into
 * FilterActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.FilterModule;
import com.calvario.waterhome.mvp.ui.activity.FilterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FilterModule.class, dependencies = AppComponent.class)
public interface FilterComponent {
    /**
     * Fills the activity's injected fields in one call.
     */
    void inject(FilterActivity activity);
}
