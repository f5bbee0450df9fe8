/*
 * Builds MainModel instances for Dagger. Each get() reads a repository manager, a Gson and the
 * Application from the stored providers, constructs a new MainModel with them, and runs the
 * members injector on it before returning it. The static create method is the entry point that
 * wires in the four dependencies. Nothing is cached, so every get() yields a fresh object.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final MembersInjector<MainModel> mainModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MainModel_Factory(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside get().
    assert mainModelMembersInjector != null;
    this.mainModelMembersInjector = mainModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    return MembersInjectors.injectMembers(
        mainModelMembersInjector,
        new MainModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<MainModel> create(
      MembersInjector<MainModel> mainModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModel_Factory(
        mainModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
