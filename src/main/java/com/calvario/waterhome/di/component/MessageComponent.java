/*
 * A Dagger component for the message tab. It joins MessageModule with the app-wide AppComponent
 * and injects MessageFragment.
 */
package com.calvario.waterhome.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.di.module.MessageModule;
import com.calvario.waterhome.mvp.ui.fragment.MessageFragment;

import dagger.Component;

@ActivityScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    /**
     * Fills the fragment's injected fields when called.
     */
    void inject(MessageFragment fragment);
}
