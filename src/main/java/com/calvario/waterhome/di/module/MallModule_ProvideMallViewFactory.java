/*
 * Serves the MallContract.View held by a MallModule, re-reading it from the module on every get
 * call and refusing null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.MallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MallModule_ProvideMallViewFactory implements Factory<MallContract.View> {
  private final MallModule module;

  public MallModule_ProvideMallViewFactory(MallModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MallContract.View get() {
    // The message marks the failure as a null from a provider method not declared nullable; it
    // surfaces as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallContract.View> create(MallModule module) {
    return new MallModule_ProvideMallViewFactory(module);
  }

  /** Proxies {@link MallModule#provideMallView()}. */
  public static MallContract.View proxyProvideMallView(MallModule instance) {
    return instance.provideMallView();
  }
}
