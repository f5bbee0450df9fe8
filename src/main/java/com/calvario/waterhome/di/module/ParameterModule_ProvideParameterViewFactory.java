/*
 * Returns ParameterModule's stored view on every get call, throwing a NullPointerException with a
 * fixed message when it is null; the static proxy skips that check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.ParameterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParameterModule_ProvideParameterViewFactory implements Factory<ParameterContract.View> {
  private final ParameterModule module;

  public ParameterModule_ProvideParameterViewFactory(ParameterModule module) {
    // Active only under assertions, so without them a null module is kept and fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ParameterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideParameterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParameterContract.View> create(ParameterModule module) {
    return new ParameterModule_ProvideParameterViewFactory(module);
  }

  /** Proxies {@link ParameterModule#provideParameterView()}. */
  public static ParameterContract.View proxyProvideParameterView(ParameterModule instance) {
    return instance.provideParameterView();
  }
}
