/*
 * Hands out the RegisterContract.View from RegisterModule.provideRegisterView, calling the module
 * on every get and throwing a NullPointerException with a fixed message if the view is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /** Proxies {@link RegisterModule#provideRegisterView()}. */
  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    // Unlike get, this returns the module's result without the null check.
    return instance.provideRegisterView();
  }
}
