/*
 * A Dagger module for the login screen. It exposes the screen as LoginContract.View and maps the
 * contract's Model to LoginModel, both with activity scope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.LoginContract;
import com.calvario.waterhome.mvp.model.LoginModel;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    /**
     * The constructor sets it; it is the only source of the View binding.
     */
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        // The same instance each time, so everything injected shares one view.
        return this.view;
    }

    /**
     * Exposes the injected LoginModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
