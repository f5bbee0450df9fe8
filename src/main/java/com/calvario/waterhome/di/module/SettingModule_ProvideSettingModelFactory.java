/*
 * Supplies the SettingContract.Model binding: each get() call takes a SettingModel from
 * modelProvider and returns whatever SettingModule.provideSettingModel makes of it.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.SettingContract;
import com.calvario.waterhome.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(SettingModule module,
      Provider<SettingModel> modelProvider) {
    // Enforced only with assertions on; without them a null module or provider surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // The provider is asked again on every call, so any scoping comes from modelProvider, not from
    // this factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
            module.provideSettingModel(modelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.Model> create(SettingModule module,
      Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /** Proxies {@link SettingModule#provideSettingModel(SettingModel)}. */
  public static SettingContract.Model proxyProvideSettingModel(SettingModule instance,
      SettingModel model) {
    // Bypasses the provider and the null check.
    return instance.provideSettingModel(model);
  }
}
