/*
 * Resolves NetworkSettingsContract.Model in two steps: modelProvider supplies a
 * NetworkSettingsModel, and NetworkSettingsModule.provideNetworkSettingsModel returns it unchanged
 * as the contract type. The factory keeps no instance of its own, so each get repeats both steps
 * and reuse depends on modelProvider. proxyProvideNetworkSettingsModel performs only the second
 * step, with a model from the caller and without a null check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;
import com.calvario.waterhome.mvp.model.NetworkSettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkSettingsModule_ProvideNetworkSettingsModelFactory
    implements Factory<NetworkSettingsContract.Model> {
  private final NetworkSettingsModule module;

  private final Provider<NetworkSettingsModel> modelProvider;

  public NetworkSettingsModule_ProvideNetworkSettingsModelFactory(
      NetworkSettingsModule module, Provider<NetworkSettingsModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public NetworkSettingsContract.Model get() {
    // A null result throws a NullPointerException carrying this message, so the graph never
    // receives a null model.
    return Preconditions.checkNotNull(
        module.provideNetworkSettingsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkSettingsContract.Model> create(
      NetworkSettingsModule module, Provider<NetworkSettingsModel> modelProvider) {
    return new NetworkSettingsModule_ProvideNetworkSettingsModelFactory(module, modelProvider);
  }

  /** Proxies {@link NetworkSettingsModule#provideNetworkSettingsModel(NetworkSettingsModel)}. */
  public static NetworkSettingsContract.Model proxyProvideNetworkSettingsModel(
      NetworkSettingsModule instance, NetworkSettingsModel model) {
    return instance.provideNetworkSettingsModel(model);
  }
}
