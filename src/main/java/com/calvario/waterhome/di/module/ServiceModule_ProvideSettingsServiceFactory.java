/*
 * Supplies a SettingsService to Dagger by passing the Retrofit from retrofitProvider to
 * ServiceModule.provideSettingsService on every get() call.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.model.api.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSettingsServiceFactory implements Factory<SettingsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSettingsServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    // Each call gets a fresh Retrofit from the provider and calls the module again. A null from
    // the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
            module.provideSettingsService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsService> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // create and the constructor do the same thing; create returns the factory under its Factory
    // type.
    return new ServiceModule_ProvideSettingsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideSettingsService(Retrofit)}. */
  public static SettingsService proxyProvideSettingsService(ServiceModule instance,
      Retrofit retrofit) {
    // Calls the module directly with the caller's Retrofit and skips the null check.
    return instance.provideSettingsService(retrofit);
  }
}
