/*
 * Binds the filter screen's contracts: the view given to the constructor is served as
 * FilterContract.View and the injected FilterModel as FilterContract.Model.
 */
package com.calvario.waterhome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.calvario.waterhome.mvp.contract.FilterContract;
import com.calvario.waterhome.mvp.model.FilterModel;

import dagger.Provides;

@dagger.Module
public class FilterModule {
    private FilterContract.View view;

    /**
     * 构建 FilterModule 时,将 View 的实现类传进来
     */
    public FilterModule(FilterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FilterContract.View provideFilterView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FilterContract.Model provideFilterModel(FilterModel model) {
        // The FilterModel comes back unchanged, only seen through its contract type.
        return model;
    }
}
