/*
 * Supplies AdvertisingModel instances to Dagger's object graph. The four collaborators are
 * captured once, either through the constructor or through create, and they are not used until
 * get() is called. At that point the repository manager, Gson and Application providers are each
 * queried. Their results build a new AdvertisingModel, and the members injector then completes the
 * object. The factory holds no cached model, so scoping or reuse has to be arranged by whoever
 * holds the factory.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisingModel_Factory implements Factory<AdvertisingModel> {
  private final MembersInjector<AdvertisingModel> advertisingModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AdvertisingModel_Factory(
      MembersInjector<AdvertisingModel> advertisingModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Null checks here depend on assertions being enabled at runtime. Otherwise a null provider is
    // stored, and the error only shows up when get() dereferences it.
    assert advertisingModelMembersInjector != null;
    this.advertisingModelMembersInjector = advertisingModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvertisingModel get() {
    // The object is fully constructed before the members injector runs. Any field or method
    // injection therefore happens after the AdvertisingModel constructor returns, and those
    // members are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        advertisingModelMembersInjector,
        new AdvertisingModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AdvertisingModel> create(
      MembersInjector<AdvertisingModel> advertisingModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AdvertisingModel_Factory(
        advertisingModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
