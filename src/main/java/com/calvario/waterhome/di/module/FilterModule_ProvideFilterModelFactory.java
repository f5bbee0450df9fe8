/*
 * Resolves FilterContract.Model by taking a FilterModel from modelProvider and handing it to
 * FilterModule.provideFilterModel, which returns it unchanged. get repeats this on every call, so
 * any reuse of one instance depends on the provider passed in. proxyProvideFilterModel runs the
 * module method directly with a caller-supplied model and no null check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.FilterContract;
import com.calvario.waterhome.mvp.model.FilterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_ProvideFilterModelFactory implements Factory<FilterContract.Model> {
  private final FilterModule module;

  private final Provider<FilterModel> modelProvider;

  public FilterModule_ProvideFilterModelFactory(
      FilterModule module, Provider<FilterModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public FilterContract.Model get() {
    // A null from the module raises a NullPointerException with this message instead of leaking
    // into the graph.
    return Preconditions.checkNotNull(
        module.provideFilterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterContract.Model> create(
      FilterModule module, Provider<FilterModel> modelProvider) {
    return new FilterModule_ProvideFilterModelFactory(module, modelProvider);
  }

  /** Proxies {@link FilterModule#provideFilterModel(FilterModel)}. */
  public static FilterContract.Model proxyProvideFilterModel(
      FilterModule instance, FilterModel model) {
    return instance.provideFilterModel(model);
  }
}
