/*
 * Builds AboutUsModel objects for Dagger. The public constructor and the static create method only
 * store one members injector and three providers. Each get() call asks the providers for a
 * repository manager, a Gson and an Application, passes them to the AboutUsModel constructor in
 * that order, then runs the members injector on the new object and returns it. No instance is kept
 * here, so every call produces a fresh model and queries every provider again.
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
public final class AboutUsModel_Factory implements Factory<AboutUsModel> {
  private final MembersInjector<AboutUsModel> aboutUsModelMembersInjector;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutUsModel_Factory(
      MembersInjector<AboutUsModel> aboutUsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts take effect only when the JVM runs with assertions enabled. Without them, a
    // null provider is stored silently and fails with a NullPointerException at the first get().
    assert aboutUsModelMembersInjector != null;
    this.aboutUsModelMembersInjector = aboutUsModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutUsModel get() {
    return MembersInjectors.injectMembers(
        aboutUsModelMembersInjector,
        new AboutUsModel(
            repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<AboutUsModel> create(
      MembersInjector<AboutUsModel> aboutUsModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutUsModel_Factory(
        aboutUsModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
