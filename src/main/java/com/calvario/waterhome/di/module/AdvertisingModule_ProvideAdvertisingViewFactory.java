/*
 * Supplies the advertising view contract by returning the view stored in AdvertisingModule,
 * rejecting a null view with a NullPointerException.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.AdvertisingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvertisingModule_ProvideAdvertisingViewFactory
    implements Factory<AdvertisingContract.View> {
  private final AdvertisingModule module;

  public AdvertisingModule_ProvideAdvertisingViewFactory(AdvertisingModule module) {
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public AdvertisingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAdvertisingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<AdvertisingContract.View> create(AdvertisingModule module) {
    return new AdvertisingModule_ProvideAdvertisingViewFactory(module);
  }

  /** Proxies {@link AdvertisingModule#provideAdvertisingView()}. */
  public static AdvertisingContract.View proxyProvideAdvertisingView(AdvertisingModule instance) {
    // Bypasses the null check that get() applies, returning the module's view as it is.
    return instance.provideAdvertisingView();
  }
}
