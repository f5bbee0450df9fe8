/*
 * Supplies the About Us view to the dependency graph by asking the module for the view it holds
 * and throwing a NullPointerException if that is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.AboutUsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsModule_ProvideAboutUsViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsModule module;

  public AboutUsModule_ProvideAboutUsViewFactory(AboutUsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideAboutUsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsContract.View> create(AboutUsModule module) {
    return new AboutUsModule_ProvideAboutUsViewFactory(module);
  }

  /** Proxies {@link AboutUsModule#provideAboutUsView()}. */
  public static AboutUsContract.View proxyProvideAboutUsView(AboutUsModule instance) {
    // Calls the module directly, so a null view passes through here without the check get()
    // applies.
    return instance.provideAboutUsView();
  }
}
