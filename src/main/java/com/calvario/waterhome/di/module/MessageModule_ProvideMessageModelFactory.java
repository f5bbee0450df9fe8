/*
 * Supplies MessageContract.Model by pulling a MessageModel from modelProvider and handing it to
 * MessageModule.provideMessageModel, then rejecting a null result. Nothing is cached here: each
 * get call repeats both steps, and the static proxy calls the module method directly with the
 * caller's model.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.MessageContract;
import com.calvario.waterhome.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(MessageModule module,
      Provider<MessageModel> modelProvider) {
    // Enforced only with assertions enabled; without them a null argument is stored and fails
    // later, at the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return Preconditions.checkNotNull(module.provideMessageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.Model> create(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link MessageModule#provideMessageModel(MessageModel)}. */
  public static MessageContract.Model proxyProvideMessageModel(MessageModule instance,
      MessageModel model) {
    return instance.provideMessageModel(model);
  }
}
