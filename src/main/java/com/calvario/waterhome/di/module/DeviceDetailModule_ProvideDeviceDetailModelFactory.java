/*
 * Supplies the device-detail model contract to the dependency graph. Each get() pulls a
 * DeviceDetailModel from its provider, passes it through
 * DeviceDetailModule.provideDeviceDetailModel, and throws a NullPointerException with a fixed
 * message when that returns null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceDetailContract;
import com.calvario.waterhome.mvp.model.DeviceDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailModule_ProvideDeviceDetailModelFactory
    implements Factory<DeviceDetailContract.Model> {
  private final DeviceDetailModule module;

  private final Provider<DeviceDetailModel> modelProvider;

  public DeviceDetailModule_ProvideDeviceDetailModelFactory(
      DeviceDetailModule module, Provider<DeviceDetailModel> modelProvider) {
    // Only checked when assertions are enabled; by default a null argument fails at the first
    // get() instead.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceDetailContract.Model get() {
    // The provider is called on every get(), so instance reuse is up to the provider's scoping.
    return Preconditions.checkNotNull(
        module.provideDeviceDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceDetailContract.Model> create(
      DeviceDetailModule module, Provider<DeviceDetailModel> modelProvider) {
    return new DeviceDetailModule_ProvideDeviceDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceDetailModule#provideDeviceDetailModel(DeviceDetailModel)}. */
  public static DeviceDetailContract.Model proxyProvideDeviceDetailModel(
      DeviceDetailModule instance, DeviceDetailModel model) {
    return instance.provideDeviceDetailModel(model);
  }
}
