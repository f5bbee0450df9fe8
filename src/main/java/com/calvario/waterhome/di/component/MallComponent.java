/*
 * A Dagger component for the mall tab. It combines MallModule with AppComponent and injects the
 * result into MallFragment.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.MallModule;
import com.calvario.waterhome.mvp.ui.fragment.MallFragment;

import dagger.Component;

@ActivityScope
@Component(modules = MallModule.class, dependencies = AppComponent.class)
public interface MallComponent {
    /**
     * Fills the fragment's injected fields.
     */
    void inject(MallFragment fragment);
}
