/*
 * Supplies MallModel objects through Dagger's Factory interface, holding one provider per
 * constructor dependency plus a members injector. A call to get() resolves the repository manager,
 * Gson and Application providers, passes them to the MallModel constructor, and then hands the new
 * object to the injector. The create method only forwards its arguments to the constructor.
 */
package com.calvario.waterhome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MallModel_Factory implements Factory<MallModel> {
  private final MembersInjector<MallModel> mallModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MallModel_Factory(
      MembersInjector<MallModel> mallModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    assert mallModelMembersInjector != null;
    this.mallModelMembersInjector = mallModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MallModel get() {
    // Member injection runs after construction, so injected fields are still unset while the
    // MallModel constructor executes. The three provider lookups happen left to right, repository
    // manager first.
    return MembersInjectors.injectMembers(
        mallModelMembersInjector,
        new MallModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<MallModel> create(
      MembersInjector<MallModel> mallModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MallModel_Factory(
        mallModelMembersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
