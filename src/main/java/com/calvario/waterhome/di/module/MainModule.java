/*
 * A Dagger module for the main screen. It provides the screen as MainContract.View and binds the
 * contract's Model to MainModel within the activity scope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.MainContract;
import com.calvario.waterhome.mvp.model.MainModel;

import dagger.Provides;

@dagger.Module
public class MainModule {
    /**
     * Set by the constructor; the View binding returns it.
     */
    private MainContract.View view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        // Always the same object, so every injection sees one view.
        return this.view;
    }

    /**
     * Exposes the injected MainModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
