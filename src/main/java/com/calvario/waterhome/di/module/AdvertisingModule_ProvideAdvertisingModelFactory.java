/*
 * Supplies the advertising model contract to the dependency graph. Each get() asks the
 * AdvertisingModel provider for an instance, hands it to
 * AdvertisingModule.provideAdvertisingModel, and throws a NullPointerException with a fixed
 * message if the module returns null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.AdvertisingContract;
import com.calvario.waterhome.mvp.model.AdvertisingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvertisingModule_ProvideAdvertisingModelFactory
    implements Factory<AdvertisingContract.Model> {
  private final AdvertisingModule module;

  private final Provider<AdvertisingModel> modelProvider;

  public AdvertisingModule_ProvideAdvertisingModelFactory(
      AdvertisingModule module, Provider<AdvertisingModel> modelProvider) {
    // Assertions run only with assertions enabled, so by default a null argument is not caught
    // here but at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AdvertisingContract.Model get() {
    // The provider is queried on every call; whether the same model comes back depends on that
    // provider's scoping.
    return Preconditions.checkNotNull(
        module.provideAdvertisingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdvertisingContract.Model> create(
      AdvertisingModule module, Provider<AdvertisingModel> modelProvider) {
    return new AdvertisingModule_ProvideAdvertisingModelFactory(module, modelProvider);
  }

  /** Proxies {@link AdvertisingModule#provideAdvertisingModel(AdvertisingModel)}. */
  public static AdvertisingContract.Model proxyProvideAdvertisingModel(
      AdvertisingModule instance, AdvertisingModel model) {
    return instance.provideAdvertisingModel(model);
  }
}
