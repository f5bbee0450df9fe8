/*
 * A Dagger module for registration. It supplies the screen as RegisterContract.View and maps the
 * contract's Model to RegisterModel, with both kept for the life of that screen's component.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.RegisterContract;
import com.calvario.waterhome.mvp.model.RegisterModel;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    /**
     * Set once in the constructor and handed out as the View.
     */
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        // The same instance each time, so all injections share the view.
        return this.view;
    }

    /**
     * Exposes the injected RegisterModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
