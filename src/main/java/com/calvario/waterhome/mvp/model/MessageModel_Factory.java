/*
 * Produces MessageModel instances for Dagger by combining constructor injection with member
 * injection. The constructor stores the members injector and three providers. get() asks each
 * provider for its value, builds a new MessageModel, and returns it after the injector has filled
 * in any injectable members. Nothing is cached here, so repeated get() calls create separate
 * objects.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final MembersInjector<MessageModel> messageModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MessageModel_Factory(
      MembersInjector<MessageModel> messageModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions reject a null injector or provider only when the runtime has assertions enabled;
    // with them off the value is stored as is.
    assert messageModelMembersInjector != null;
    this.messageModelMembersInjector = messageModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessageModel get() {
    return MembersInjectors.injectMembers(
        messageModelMembersInjector,
        new MessageModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation point that simply delegates to the public constructor.
   */
  public static Factory<MessageModel> create(
      MembersInjector<MessageModel> messageModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageModel_Factory(
        messageModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
