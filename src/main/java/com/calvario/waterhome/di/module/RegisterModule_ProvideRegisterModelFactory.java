/*
 * Supplies RegisterContract.Model by taking a RegisterModel from modelProvider, passing it to
 * RegisterModule.provideRegisterModel and rejecting a null result. Each get repeats these steps,
 * and the static proxy runs only the module call with a caller-supplied model.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.RegisterContract;
import com.calvario.waterhome.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    // Checked only when assertions are enabled; without them a null module or provider is stored
    // and fails on the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // Here a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegisterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Model> create(
      RegisterModule module, Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegisterModule#provideRegisterModel(RegisterModel)}. */
  public static RegisterContract.Model proxyProvideRegisterModel(
      RegisterModule instance, RegisterModel model) {
    return instance.provideRegisterModel(model);
  }
}
