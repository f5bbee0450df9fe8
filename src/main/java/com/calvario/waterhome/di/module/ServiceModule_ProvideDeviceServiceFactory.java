/*
 * Supplies a DeviceService to Dagger: each get() call takes a Retrofit from retrofitProvider,
 * hands it to ServiceModule.provideDeviceService and returns the result.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.model.api.service.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDeviceServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    // Nothing is cached here: every call asks the provider and the module again, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideDeviceService(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceService> create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDeviceServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ServiceModule#provideDeviceService(Retrofit)}. */
  public static DeviceService proxyProvideDeviceService(ServiceModule instance,
      Retrofit retrofit) {
    // Unlike get(), this returns a null result unchecked.
    return instance.provideDeviceService(retrofit);
  }
}
