/*
 * Serves the constructor's view as MallContract.View and the injected MallModel as
 * MallContract.Model, both under ActivityScope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.MallContract;
import com.calvario.waterhome.mvp.model.MallModel;

import dagger.Provides;

@dagger.Module
public class MallModule {
    private MallContract.View view;

    /**
     * 构建 MallModule 时,将 View 的实现类传进来
     */
    public MallModule(MallContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MallContract.View provideMallView() {
        // Returns whatever the constructor received, including null, which the view factory then
        // rejects.
        return this.view;
    }

    @ActivityScope
    @Provides
    MallContract.Model provideMallModel(MallModel model) {
        return model;
    }
}
