/*
 * Delivers the view from MessageModule.provideMessageView to a Dagger graph, calling the module on
 * each get and throwing a NullPointerException with the given message if it returns null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageViewFactory implements Factory<MessageContract.View> {
  private final MessageModule module;

  public MessageModule_ProvideMessageViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageContract.View get() {
    return Preconditions.checkNotNull(module.provideMessageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.View> create(MessageModule module) {
    return new MessageModule_ProvideMessageViewFactory(module);
  }

  /** Proxies {@link MessageModule#provideMessageView()}. */
  public static MessageContract.View proxyProvideMessageView(MessageModule instance) {
    // The proxy bypasses that null check and returns exactly what the module yields.
    return instance.provideMessageView();
  }
}
