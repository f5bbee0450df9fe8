/*
 * Serves the constructor's view as PersonalInfoContract.View and the injected PersonalInfoModel as
 * PersonalInfoContract.Model, each annotated with ActivityScope.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.PersonalInfoContract;
import com.calvario.waterhome.mvp.model.PersonalInfoModel;

import dagger.Provides;

@dagger.Module
public class PersonalInfoModule {
    private PersonalInfoContract.View view;

    /**
     * 构建 PersonalInfoModule 时,将 View 的实现类传进来
     */
    public PersonalInfoModule(PersonalInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalInfoContract.View providePersonalInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonalInfoContract.Model providePersonalInfoModel(PersonalInfoModel model) {
        // Hands back the injected model unchanged, typed as the contract, so callers see only
        // PersonalInfoContract.Model.
        return model;
    }
}
