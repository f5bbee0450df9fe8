/*
 * Produces DeviceDetailModel objects for Dagger. It keeps a members injector and a repository
 * manager provider, both supplied through the constructor or create. A get() call first builds a
 * model from one provider lookup, then lets the injector fill in any injectable members, then
 * returns the model. A new instance comes out on every call, because nothing is stored between
 * calls.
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
public final class DeviceDetailModel_Factory implements Factory<DeviceDetailModel> {
    private final MembersInjector<DeviceDetailModel> deviceDetailModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DeviceDetailModel_Factory(
            MembersInjector<DeviceDetailModel> deviceDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // These checks run only when assertions are enabled. A null that slips through fails with
        // a NullPointerException inside get().
        assert deviceDetailModelMembersInjector != null;
        this.deviceDetailModelMembersInjector = deviceDetailModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DeviceDetailModel get() {
        return
                MembersInjectors.injectMembers(
                        deviceDetailModelMembersInjector, new DeviceDetailModel(repositoryManagerProvider.get()));
    }

    public static Factory<DeviceDetailModel> create(
            MembersInjector<DeviceDetailModel> deviceDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DeviceDetailModel_Factory(deviceDetailModelMembersInjector, repositoryManagerProvider);
    }
}
