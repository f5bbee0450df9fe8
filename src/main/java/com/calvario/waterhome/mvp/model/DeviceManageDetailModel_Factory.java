/*
 * Builds DeviceManageDetailModel instances for the dependency graph. The members injector and the
 * three providers are captured once and kept in final fields. On each get(), the repository
 * manager, Gson and Application providers are queried in that order, and their results go straight
 * into the model's constructor. The members injector then completes the model before it is
 * returned. The factory caches nothing, so repeated get() calls create separate models, and each
 * provider is asked again every time.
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
public final class DeviceManageDetailModel_Factory implements Factory<DeviceManageDetailModel> {
    private final MembersInjector<DeviceManageDetailModel> deviceManageDetailModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public DeviceManageDetailModel_Factory(
            MembersInjector<DeviceManageDetailModel> deviceManageDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The asserts only guard against null when the JVM has assertions on. Otherwise the null
        // is stored and reported later as a NullPointerException from get().
        assert deviceManageDetailModelMembersInjector != null;
        this.deviceManageDetailModelMembersInjector = deviceManageDetailModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DeviceManageDetailModel get() {
        // Construction comes before member injection. Anything the injector sets is therefore
        // absent while the constructor runs and present once get() returns.
        return
                MembersInjectors.injectMembers(
                        deviceManageDetailModelMembersInjector,
                        new DeviceManageDetailModel(
                                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    // Static entry point that does nothing beyond calling the public constructor with the same
    // four arguments.
    public static Factory<DeviceManageDetailModel> create(
            MembersInjector<DeviceManageDetailModel> deviceManageDetailModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new DeviceManageDetailModel_Factory(
                deviceManageDetailModelMembersInjector,
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
