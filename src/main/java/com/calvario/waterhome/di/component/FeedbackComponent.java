/*
 * A Dagger component for the feedback screen. It joins FeedbackModule with the app-wide
 * AppComponent and injects FeedbackActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.FeedbackModule;
import com.calvario.waterhome.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    /**
     * Fills the activity's injected fields in one call.
     */
    void inject(FeedbackActivity activity);
}
