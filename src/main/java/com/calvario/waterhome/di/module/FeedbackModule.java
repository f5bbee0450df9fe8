/*
 * A Dagger module for the feedback screen. It provides the screen's own view and binds the
 * contract's Model to FeedbackModel, both with activity scope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.FeedbackContract;
import com.calvario.waterhome.mvp.model.FeedbackModel;

import dagger.Provides;

@dagger.Module
public class FeedbackModule {
    /**
     * Filled by the constructor; it backs the View binding for this component.
     */
    private FeedbackContract.View view;

    /**
     * 构建FeedbackModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FeedbackContract.View provideFeedbackView() {
        // Always returns the object given to the constructor, so all injections share it.
        return this.view;
    }

    /**
     * Exposes the injected FeedbackModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    FeedbackContract.Model provideFeedbackModel(FeedbackModel model) {
        return model;
    }
}
