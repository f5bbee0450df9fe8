/*
 * A Dagger component for the advertising screen. It combines AdvertisingModule with AppComponent's
 * shared objects and injects them into AdvertisingActivity.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.AdvertisingModule;
import com.calvario.waterhome.mvp.ui.activity.AdvertisingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AdvertisingModule.class, dependencies = AppComponent.class)
public interface AdvertisingComponent {
    /**
     * Fills the activity's injected fields in one call.
     */
    void inject(AdvertisingActivity activity);
}
