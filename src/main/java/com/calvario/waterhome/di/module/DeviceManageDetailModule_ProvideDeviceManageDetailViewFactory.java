/*
 * Supplies the device-management detail view contract by returning the view held in
 * DeviceManageDetailModule and rejecting null with a NullPointerException.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManageDetailModule_ProvideDeviceManageDetailViewFactory
    implements Factory<DeviceManageDetailContract.View> {
  private final DeviceManageDetailModule module;

  public DeviceManageDetailModule_ProvideDeviceManageDetailViewFactory(
      DeviceManageDetailModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceManageDetailContract.View get() {
    // If the module was constructed with a null view, every call throws.
    return Preconditions.checkNotNull(
        module.provideDeviceManageDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageDetailContract.View> create(DeviceManageDetailModule module) {
    // Static equivalent of the constructor.
    return new DeviceManageDetailModule_ProvideDeviceManageDetailViewFactory(module);
  }

  /** Proxies {@link DeviceManageDetailModule#provideDeviceManageDetailView()}. */
  public static DeviceManageDetailContract.View proxyProvideDeviceManageDetailView(
      DeviceManageDetailModule instance) {
    // Bypasses the null check made in get().
    return instance.provideDeviceManageDetailView();
  }
}
