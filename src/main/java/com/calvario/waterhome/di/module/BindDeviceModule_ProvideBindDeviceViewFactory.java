/*
 * Supplies the bind-device view contract by returning the view held in BindDeviceModule and
 * rejecting null with a NullPointerException.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.BindDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceModule_ProvideBindDeviceViewFactory
    implements Factory<BindDeviceContract.View> {
  private final BindDeviceModule module;

  public BindDeviceModule_ProvideBindDeviceViewFactory(BindDeviceModule module) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BindDeviceContract.View get() {
    // A module built with a null view makes every call here throw.
    return Preconditions.checkNotNull(
        module.provideBindDeviceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindDeviceContract.View> create(BindDeviceModule module) {
    return new BindDeviceModule_ProvideBindDeviceViewFactory(module);
  }

  /** Proxies {@link BindDeviceModule#provideBindDeviceView()}. */
  public static BindDeviceContract.View proxyProvideBindDeviceView(BindDeviceModule instance) {
    // No null check here, unlike get().
    return instance.provideBindDeviceView();
  }
}
