/*
 * A Dagger module for the About us screen. It hands out the screen's own view object and binds the
 * contract's Model to AboutUsModel, with both scoped to the component built for that screen.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.AboutUsContract;
import com.calvario.waterhome.mvp.model.AboutUsModel;

import dagger.Provides;

@dagger.Module
public class AboutUsModule {
    /**
     * Set once by the constructor; it is the only source of the View binding.
     */
    private AboutUsContract.View view;

    /**
     * 构建AboutUsModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public AboutUsModule(AboutUsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutUsContract.View provideAboutUsView() {
        // Returns the same object every time, so every injected object sees one view.
        return this.view;
    }

    /**
     * Exposes the injected AboutUsModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    AboutUsContract.Model provideAboutUsModel(AboutUsModel model) {
        return model;
    }
}
