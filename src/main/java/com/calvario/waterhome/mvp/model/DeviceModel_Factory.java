/*
 * Produces DeviceModel instances for Dagger. It keeps a members injector and a repository manager
 * provider. Each get() constructs a model from one provider lookup, runs the members injector on
 * it, and returns it. Because the factory stores no result, each call returns a different object.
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
public final class DeviceModel_Factory implements Factory<DeviceModel> {
    private final MembersInjector<DeviceModel> deviceModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public DeviceModel_Factory(
            MembersInjector<DeviceModel> deviceModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // These asserts are active only when assertions are enabled. Otherwise a null provider
        // fails later inside get().
        assert deviceModelMembersInjector != null;
        this.deviceModelMembersInjector = deviceModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public DeviceModel get() {
        return
                MembersInjectors.injectMembers(
                        deviceModelMembersInjector, new DeviceModel(repositoryManagerProvider.get()));
    }

    public static Factory<DeviceModel> create(
            MembersInjector<DeviceModel> deviceModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new DeviceModel_Factory(deviceModelMembersInjector, repositoryManagerProvider);
    }
}
