/*
 * Supplies the device model contract to the dependency graph. Each get() takes a DeviceModel from
 * the provider, passes it through DeviceModule.provideDeviceModel, and throws a
 * NullPointerException if the result is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceContract;
import com.calvario.waterhome.mvp.model.DeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceModule_ProvideDeviceModelFactory implements Factory<DeviceContract.Model> {
  private final DeviceModule module;

  private final Provider<DeviceModel> modelProvider;

  public DeviceModule_ProvideDeviceModelFactory(
      DeviceModule module, Provider<DeviceModel> modelProvider) {
    // These asserts act only with assertions enabled; otherwise null arguments fail at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceContract.Model get() {
    // The provider is queried on every call, so whether one model is shared depends on its
    // scoping.
    return Preconditions.checkNotNull(
        module.provideDeviceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceContract.Model> create(
      DeviceModule module, Provider<DeviceModel> modelProvider) {
    return new DeviceModule_ProvideDeviceModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceModule#provideDeviceModel(DeviceModel)}. */
  public static DeviceContract.Model proxyProvideDeviceModel(
      DeviceModule instance, DeviceModel model) {
    // Returns the module's result directly, skipping the null check.
    return instance.provideDeviceModel(model);
  }
}
