/*
 * Supplies the device view contract by returning the view held in DeviceModule and throwing a
 * NullPointerException if it is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.DeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModule_ProvideDeviceViewFactory implements Factory<DeviceContract.View> {
  private final DeviceModule module;

  public DeviceModule_ProvideDeviceViewFactory(DeviceModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceContract.View get() {
    // Throws on each call if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideDeviceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceContract.View> create(DeviceModule module) {
    return new DeviceModule_ProvideDeviceViewFactory(module);
  }

  /** Proxies {@link DeviceModule#provideDeviceView()}. */
  public static DeviceContract.View proxyProvideDeviceView(DeviceModule instance) {
    // No null check here, unlike get().
    return instance.provideDeviceView();
  }
}
