/*
 * Builds ParameterContract.Model for a Dagger graph by taking a ParameterModel from modelProvider
 * and passing it to ParameterModule.provideParameterModel, which returns it unchanged. Each get
 * repeats this, so instance reuse comes from modelProvider, not from this class. The static proxy
 * runs only the module call, with the caller's model and no null check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.ParameterContract;
import com.calvario.waterhome.mvp.model.ParameterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParameterModule_ProvideParameterModelFactory
    implements Factory<ParameterContract.Model> {
  private final ParameterModule module;

  private final Provider<ParameterModel> modelProvider;

  public ParameterModule_ProvideParameterModelFactory(
      ParameterModule module, Provider<ParameterModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ParameterContract.Model get() {
    // Null from the module becomes a NullPointerException with this message rather than a null
    // model in the graph.
    return Preconditions.checkNotNull(
        module.provideParameterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParameterContract.Model> create(
      ParameterModule module, Provider<ParameterModel> modelProvider) {
    return new ParameterModule_ProvideParameterModelFactory(module, modelProvider);
  }

  /** Proxies {@link ParameterModule#provideParameterModel(ParameterModel)}. */
  public static ParameterContract.Model proxyProvideParameterModel(
      ParameterModule instance, ParameterModel model) {
    return instance.provideParameterModel(model);
  }
}
