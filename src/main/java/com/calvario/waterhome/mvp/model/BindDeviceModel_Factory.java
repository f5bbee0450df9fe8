/*
 * Creates BindDeviceModel instances. Each get() call pulls one repository manager from the stored
 * provider, passes it to the BindDeviceModel constructor, and applies the members injector to the
 * result before returning it. The factory keeps no reference to what it built, so two get() calls
 * yield two separate models even though the model class carries an activity scope annotation.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BindDeviceModel} instances.
 */
public final class BindDeviceModel_Factory implements Factory<BindDeviceModel> {
    private final MembersInjector<BindDeviceModel> bindDeviceModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BindDeviceModel_Factory(
            MembersInjector<BindDeviceModel> bindDeviceModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // With assertions disabled these checks do nothing, and a null argument is only noticed
        // when get() uses it.
        assert bindDeviceModelMembersInjector != null;
        this.bindDeviceModelMembersInjector = bindDeviceModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BindDeviceModel get() {
        return
                MembersInjectors.injectMembers(
                        bindDeviceModelMembersInjector, new BindDeviceModel(repositoryManagerProvider.get()));
    }

    public static Factory<BindDeviceModel> create(
            MembersInjector<BindDeviceModel> bindDeviceModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BindDeviceModel_Factory(bindDeviceModelMembersInjector, repositoryManagerProvider);
    }
}
