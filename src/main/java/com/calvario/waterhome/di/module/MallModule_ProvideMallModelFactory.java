/*
 * Produces MallContract.Model by fetching a MallModel from modelProvider and passing it through
 * MallModule.provideMallModel, which returns it as is. Every get call fetches again, so whether
 * the same instance is reused is up to modelProvider.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.MallContract;
import com.calvario.waterhome.mvp.model.MallModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MallModule_ProvideMallModelFactory implements Factory<MallContract.Model> {
  private final MallModule module;

  private final Provider<MallModel> modelProvider;

  public MallModule_ProvideMallModelFactory(
      MallModule module, Provider<MallModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MallContract.Model get() {
    // Fails fast with a NullPointerException and this message if the module yields null.
    return Preconditions.checkNotNull(
        module.provideMallModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MallContract.Model> create(
      MallModule module, Provider<MallModel> modelProvider) {
    return new MallModule_ProvideMallModelFactory(module, modelProvider);
  }

  /** Proxies {@link MallModule#provideMallModel(MallModel)}. */
  public static MallContract.Model proxyProvideMallModel(
      MallModule instance, MallModel model) {
    // Unlike get, this path skips the provider and the null check and uses the caller's model.
    return instance.provideMallModel(model);
  }
}
