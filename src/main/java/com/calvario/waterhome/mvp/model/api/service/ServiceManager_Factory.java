/*
 * Dagger factory that builds a ServiceManager from five providers, one per service interface. The
 * constructor stores the providers, and create() is a static shorthand for it. Each get() calls
 * every provider once, left to right in constructor-parameter order, and passes the results to a
 * new ServiceManager. Whether two managers share service instances therefore depends on what the
 * providers return.
 */
package com.calvario.waterhome.mvp.model.api.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
  private final Provider<CommonService> commonServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public ServiceManager_Factory(
      Provider<CommonService> commonServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {  
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException when get() is first called.
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert deviceServiceProvider != null;
    this.deviceServiceProvider = deviceServiceProvider;
    assert settingsServiceProvider != null;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public ServiceManager get() {  
    return new ServiceManager(
        commonServiceProvider.get(), userServiceProvider.get(), loginServiceProvider.get(), deviceServiceProvider.get(), settingsServiceProvider.get());
  }

  public static Factory<ServiceManager> create(
      Provider<CommonService> commonServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<SettingsService> settingsServiceProvider) {  
    return new ServiceManager_Factory(
        commonServiceProvider, userServiceProvider, loginServiceProvider, deviceServiceProvider, settingsServiceProvider);
  }
}
