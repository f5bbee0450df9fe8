/*
 * A Dagger module for the message tab. It provides the tab's own view and binds
 * MessageContract.Model to MessageModel, both scoped to the component that uses this module.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.MessageContract;
import com.calvario.waterhome.mvp.model.MessageModel;

import dagger.Provides;

@dagger.Module
public class MessageModule {
    /**
     * Given to the constructor; it is the only source of the View binding.
     */
    private MessageContract.View view;

    /**
     * 构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.View provideMessageView() {
        // Returns one instance for every injection, so everything injected shares a single view.
        return this.view;
    }

    /**
     * Exposes the injected MessageModel unchanged as the contract type.
     */
    @ActivityScope
    @Provides
    MessageContract.Model provideMessageModel(MessageModel model) {
        return model;
    }
}
