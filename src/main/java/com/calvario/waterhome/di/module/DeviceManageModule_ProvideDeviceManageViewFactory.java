/*
 * Supplies the device-management view contract by returning the view stored in DeviceManageModule,
 * refusing null with a NullPointerException.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManageModule_ProvideDeviceManageViewFactory
    implements Factory<DeviceManageContract.View> {
  private final DeviceManageModule module;

  public DeviceManageModule_ProvideDeviceManageViewFactory(DeviceManageModule module) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceManageContract.View get() {
    // A module built with a null view makes each call throw.
    return Preconditions.checkNotNull(
        module.provideDeviceManageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageContract.View> create(DeviceManageModule module) {
    return new DeviceManageModule_ProvideDeviceManageViewFactory(module);
  }

  /** Proxies {@link DeviceManageModule#provideDeviceManageView()}. */
  public static DeviceManageContract.View proxyProvideDeviceManageView(DeviceManageModule instance) {
    // Returns the module's view without get()'s null check.
    return instance.provideDeviceManageView();
  }
}
