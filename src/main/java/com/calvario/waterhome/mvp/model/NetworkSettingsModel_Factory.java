/*
 * Creates NetworkSettingsModel objects for Dagger from a single repository manager provider. get()
 * reads the provider, constructs the model, and applies the members injector to it before
 * returning it. The create method just forwards both arguments to the constructor.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkSettingsModel_Factory implements Factory<NetworkSettingsModel> {
  private final MembersInjector<NetworkSettingsModel> networkSettingsModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public NetworkSettingsModel_Factory(
      MembersInjector<NetworkSettingsModel> networkSettingsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // These null checks take effect only with Java assertions enabled, so otherwise a null
    // argument passes silently until get() runs.
    assert networkSettingsModelMembersInjector != null;
    this.networkSettingsModelMembersInjector = networkSettingsModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NetworkSettingsModel get() {
    // A fresh model is built on every call.
    return MembersInjectors.injectMembers(
        networkSettingsModelMembersInjector, new NetworkSettingsModel(repositoryManagerProvider.get()));
  }

  public static Factory<NetworkSettingsModel> create(
      MembersInjector<NetworkSettingsModel> networkSettingsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NetworkSettingsModel_Factory(
        networkSettingsModelMembersInjector, repositoryManagerProvider);
  }
}
