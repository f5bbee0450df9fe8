/*
 * Supplies the About Us model to the dependency graph: get() pulls an AboutUsModel from the
 * injected provider, passes it through the module's provide method and refuses a null result.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.AboutUsContract;
import com.calvario.waterhome.mvp.model.AboutUsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutUsModule_ProvideAboutUsModelFactory implements Factory<AboutUsContract.Model> {
  private final AboutUsModule module;

  private final Provider<AboutUsModel> modelProvider;

  public AboutUsModule_ProvideAboutUsModelFactory(
      AboutUsModule module, Provider<AboutUsModel> modelProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled; otherwise
    // a null module or provider fails later, at the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutUsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideAboutUsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutUsContract.Model> create(
      AboutUsModule module, Provider<AboutUsModel> modelProvider) {
    return new AboutUsModule_ProvideAboutUsModelFactory(module, modelProvider);
  }

  /** Proxies {@link AboutUsModule#provideAboutUsModel(AboutUsModel)}. */
  public static AboutUsContract.Model proxyProvideAboutUsModel(
      AboutUsModule instance, AboutUsModel model) {
    // Unlike get(), returns the module's result without the null check.
    return instance.provideAboutUsModel(model);
  }
}
