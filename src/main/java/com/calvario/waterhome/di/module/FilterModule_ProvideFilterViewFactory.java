/*
 * Returns the FilterContract.View stored in a FilterModule on each get call, rejecting null;
 * create and the constructor only capture the module.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.FilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterModule_ProvideFilterViewFactory implements Factory<FilterContract.View> {
  private final FilterModule module;

  public FilterModule_ProvideFilterViewFactory(FilterModule module) {
    // Checked only when assertions are enabled, so a null module otherwise fails with a
    // NullPointerException at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public FilterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFilterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterContract.View> create(FilterModule module) {
    return new FilterModule_ProvideFilterViewFactory(module);
  }

  /** Proxies {@link FilterModule#provideFilterView()}. */
  public static FilterContract.View proxyProvideFilterView(FilterModule instance) {
    return instance.provideFilterView();
  }
}
