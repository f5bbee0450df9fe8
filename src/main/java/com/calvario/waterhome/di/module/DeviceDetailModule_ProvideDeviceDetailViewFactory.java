/*
 * Supplies the device-detail view contract by returning the view stored in DeviceDetailModule,
 * refusing null with a NullPointerException.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceDetailModule_ProvideDeviceDetailViewFactory
    implements Factory<DeviceDetailContract.View> {
  private final DeviceDetailModule module;

  public DeviceDetailModule_ProvideDeviceDetailViewFactory(DeviceDetailModule module) {
    // Active only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceDetailContract.View get() {
    // Throws on every call if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideDeviceDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceDetailContract.View> create(DeviceDetailModule module) {
    return new DeviceDetailModule_ProvideDeviceDetailViewFactory(module);
  }

  /** Proxies {@link DeviceDetailModule#provideDeviceDetailView()}. */
  public static DeviceDetailContract.View proxyProvideDeviceDetailView(DeviceDetailModule instance) {
    // Returns the module's view without the null check get() makes.
    return instance.provideDeviceDetailView();
  }
}
