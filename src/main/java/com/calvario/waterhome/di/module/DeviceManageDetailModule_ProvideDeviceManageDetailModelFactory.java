/*
 * Supplies the device-management detail model contract to the dependency graph. Each get() obtains
 * a DeviceManageDetailModel from the provider, passes it through
 * DeviceManageDetailModule.provideDeviceManageDetailModel, and throws a NullPointerException with
 * a fixed message if the result is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;
import com.calvario.waterhome.mvp.model.DeviceManageDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManageDetailModule_ProvideDeviceManageDetailModelFactory
    implements Factory<DeviceManageDetailContract.Model> {
  private final DeviceManageDetailModule module;

  private final Provider<DeviceManageDetailModel> modelProvider;

  public DeviceManageDetailModule_ProvideDeviceManageDetailModelFactory(
      DeviceManageDetailModule module, Provider<DeviceManageDetailModel> modelProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider is first
    // noticed as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceManageDetailContract.Model get() {
    // The provider is asked on each call; whether callers share one model depends on its scoping.
    return Preconditions.checkNotNull(
        module.provideDeviceManageDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageDetailContract.Model> create(
      DeviceManageDetailModule module, Provider<DeviceManageDetailModel> modelProvider) {
    return new DeviceManageDetailModule_ProvideDeviceManageDetailModelFactory(
        module, modelProvider);
  }

  /** Proxies {@link DeviceManageDetailModule#provideDeviceManageDetailModel(DeviceManageDetailModel)}. */
  public static DeviceManageDetailContract.Model proxyProvideDeviceManageDetailModel(
      DeviceManageDetailModule instance, DeviceManageDetailModel model) {
    // Returns the module's result with no null check.
    return instance.provideDeviceManageDetailModel(model);
  }
}
