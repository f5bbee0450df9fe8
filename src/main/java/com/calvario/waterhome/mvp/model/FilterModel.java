/*
 * Activity-scoped model that only forwards the repository manager to BaseModel and defines no
 * operations of its own.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.calvario.waterhome.mvp.contract.FilterContract;

import javax.inject.Inject;

@ActivityScope
public class FilterModel extends BaseModel implements FilterContract.Model {

    @Inject
    public FilterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
