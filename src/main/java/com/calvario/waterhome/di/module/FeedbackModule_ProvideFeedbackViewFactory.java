/*
 * Hands out the FeedbackContract.View held by a FeedbackModule, checking on each get call that the
 * module did not return null; the static proxy calls the same module method without that check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a missing view fails here rather than in its consumer.
    return Preconditions.checkNotNull(module.provideFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackViewFactory(module);
  }

  /** Proxies {@link FeedbackModule#provideFeedbackView()}. */
  public static FeedbackContract.View proxyProvideFeedbackView(FeedbackModule instance) {
    return instance.provideFeedbackView();
  }
}
