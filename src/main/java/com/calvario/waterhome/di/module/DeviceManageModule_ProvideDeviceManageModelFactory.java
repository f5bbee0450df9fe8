/*
 * Supplies the device-management model contract to the dependency graph. Each get() takes a
 * DeviceManageModel from its provider, passes it through
 * DeviceManageModule.provideDeviceManageModel, and throws a NullPointerException with a fixed
 * message if that returns null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceManageContract;
import com.calvario.waterhome.mvp.model.DeviceManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceManageModule_ProvideDeviceManageModelFactory
    implements Factory<DeviceManageContract.Model> {
  private final DeviceManageModule module;

  private final Provider<DeviceManageModel> modelProvider;

  public DeviceManageModule_ProvideDeviceManageModelFactory(
      DeviceManageModule module, Provider<DeviceManageModel> modelProvider) {
    // Checked only with assertions enabled; by default a null argument shows up at the first
    // get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceManageContract.Model get() {
    // The provider is called every time, so reuse of one model depends on its scoping.
    return Preconditions.checkNotNull(
        module.provideDeviceManageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageContract.Model> create(
      DeviceManageModule module, Provider<DeviceManageModel> modelProvider) {
    return new DeviceManageModule_ProvideDeviceManageModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeviceManageModule#provideDeviceManageModel(DeviceManageModel)}. */
  public static DeviceManageContract.Model proxyProvideDeviceManageModel(
      DeviceManageModule instance, DeviceManageModel model) {
    return instance.provideDeviceManageModel(model);
  }
}
