/*
 * Supplies FilterModel instances through Dagger's Factory interface. A members injector and a
 * repository manager provider are stored on creation. On each get(), one repository manager is
 * fetched to build the model, and then the injector completes it. The factory caches nothing, so
 * every call builds a new FilterModel.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FilterModel_Factory implements Factory<FilterModel> {
    private final MembersInjector<FilterModel> filterModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public FilterModel_Factory(
            MembersInjector<FilterModel> filterModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // The asserts are effective only with assertions enabled. A null that gets past them fails
        // during get().
        assert filterModelMembersInjector != null;
        this.filterModelMembersInjector = filterModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public FilterModel get() {
        return
                MembersInjectors.injectMembers(
                        filterModelMembersInjector, new FilterModel(repositoryManagerProvider.get()));
    }

    public static Factory<FilterModel> create(
            MembersInjector<FilterModel> filterModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new FilterModel_Factory(filterModelMembersInjector, repositoryManagerProvider);
    }
}
