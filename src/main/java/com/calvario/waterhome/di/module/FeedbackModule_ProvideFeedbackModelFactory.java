/*
 * Supplies a FeedbackContract.Model to a Dagger graph by asking modelProvider for a FeedbackModel
 * and passing it through FeedbackModule.provideFeedbackModel. The constructor or create stores
 * both collaborators. Each get call then repeats that chain and turns a null result into an
 * exception. The static proxy calls the module method directly with the caller's model and no null
 * check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.FeedbackContract;
import com.calvario.waterhome.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideFeedbackModelFactory implements Factory<FeedbackContract.Model> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideFeedbackModelFactory(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.Model get() {
    return Preconditions.checkNotNull(module.provideFeedbackModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.Model> create(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideFeedbackModelFactory(module, modelProvider);
  }

  /** Proxies {@link FeedbackModule#provideFeedbackModel(FeedbackModel)}. */
  public static FeedbackContract.Model proxyProvideFeedbackModel(FeedbackModule instance,
      FeedbackModel model) {
    return instance.provideFeedbackModel(model);
  }
}
