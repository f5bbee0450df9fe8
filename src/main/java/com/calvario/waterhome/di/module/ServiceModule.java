/*
 * Creates the app's Retrofit API interfaces, each once per singleton graph. Both come from the
 * same Retrofit, so they share its base URL and client.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.model.api.service.DeviceService;
import com.calvario.waterhome.mvp.model.api.service.SettingsService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Provides Retrofit services built from the app's Retrofit.
 */
@dagger.Module
public class ServiceModule {

    @Singleton
    @Provides
    DeviceService provideDeviceService(Retrofit retrofit) {
        // retrofit.create returns a generated implementation that turns each annotated method into
        // an HTTP call.
        return retrofit.create(DeviceService.class);
    }

    @Singleton
    @Provides
    SettingsService provideSettingsService(Retrofit retrofit) {
        // Built the same way as the device service, from the same Retrofit.
        return retrofit.create(SettingsService.class);
    }
}
