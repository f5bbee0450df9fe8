/*
 * Supplies the SettingContract.View binding by calling SettingModule.provideSettingView on each
 * get() call, with no other inputs.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // The module is asked on every call; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
            module.provideSettingView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingViewFactory(module);
  }

  /** Proxies {@link SettingModule#provideSettingView()}. */
  public static SettingContract.View proxyProvideSettingView(SettingModule instance) {
    return instance.provideSettingView();
  }
}
