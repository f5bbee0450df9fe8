/*
 * Supplies DeviceManageModel objects on demand. The constructor, or create, stores a members
 * injector plus providers for the repository manager, Gson and Application. Each get() obtains one
 * value from each provider, constructs the model with those three arguments in that order, and
 * then hands the new object to the members injector before returning it. Because no instance is
 * retained, reuse across calls has to come from outside this class.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DeviceManageModel_Factory implements Factory<DeviceManageModel> {
    private final MembersInjector<DeviceManageModel> deviceManageModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public DeviceManageModel_Factory(
            MembersInjector<DeviceManageModel> deviceManageModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // These null checks are skipped at runtime unless assertions are enabled. In that case a
        // null provider only fails when get() calls it.
        assert deviceManageModelMembersInjector != null;
        this.deviceManageModelMembersInjector = deviceManageModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DeviceManageModel get() {
        // Provider values are read fresh on every get() call, so each new model gets whatever its
        // providers return at that moment.
        return
                MembersInjectors.injectMembers(
                        deviceManageModelMembersInjector,
                        new DeviceManageModel(
                                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    // Convenience method that wraps the public constructor and passes its four arguments through
    // untouched.
    public static Factory<DeviceManageModel> create(
            MembersInjector<DeviceManageModel> deviceManageModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new DeviceManageModel_Factory(
                deviceManageModelMembersInjector,
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
