/*
 * Supplies the bind-device model contract to the dependency graph. Each get() takes a
 * BindDeviceModel from the provider, passes it through BindDeviceModule.provideBindDeviceModel,
 * and throws a NullPointerException if the result is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.BindDeviceContract;
import com.calvario.waterhome.mvp.model.BindDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindDeviceModule_ProvideBindDeviceModelFactory
    implements Factory<BindDeviceContract.Model> {
  private final BindDeviceModule module;

  private final Provider<BindDeviceModel> modelProvider;

  public BindDeviceModule_ProvideBindDeviceModelFactory(
      BindDeviceModule module, Provider<BindDeviceModel> modelProvider) {
    // These asserts act only when assertions are enabled; otherwise null arguments surface as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindDeviceContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideBindDeviceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindDeviceContract.Model> create(
      BindDeviceModule module, Provider<BindDeviceModel> modelProvider) {
    return new BindDeviceModule_ProvideBindDeviceModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindDeviceModule#provideBindDeviceModel(BindDeviceModel)}. */
  public static BindDeviceContract.Model proxyProvideBindDeviceModel(
      BindDeviceModule instance, BindDeviceModel model) {
    // Skips the null check, so a null from the module is returned as is.
    return instance.provideBindDeviceModel(model);
  }
}
