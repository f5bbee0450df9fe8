/*
 * Serves the constructor's view as ParameterContract.View and the injected ParameterModel as
 * ParameterContract.Model, both under ActivityScope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.ParameterContract;
import com.calvario.waterhome.mvp.model.ParameterModel;

import dagger.Provides;

@dagger.Module
public class ParameterModule {
    private ParameterContract.View view;

    /**
     * 构建 ParameterModule 时,将 View 的实现类传进来
     */
    public ParameterModule(ParameterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ParameterContract.View provideParameterView() {
        // Returns the constructor's argument as is, so a null view reaches the view factory's null
        // check.
        return this.view;
    }

    @ActivityScope
    @Provides
    ParameterContract.Model provideParameterModel(ParameterModel model) {
        return model;
    }
}
