/*
 * A Dagger module for the user screen. It exposes the screen as UserContract.View and binds the
 * contract's Model to UserModel, both with activity scope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.UserContract;
import com.calvario.waterhome.mvp.model.UserModel;

import dagger.Provides;

@dagger.Module
public class UserModule {
    /**
     * Filled by the constructor; the View binding returns it.
     */
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        // The same object every time it is injected.
        return this.view;
    }

    /**
     * Exposes the injected UserModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }
}
