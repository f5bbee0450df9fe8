/*
 * Builds ParameterModel instances for Dagger. The constructor keeps a members injector and a
 * repository manager provider, and each get() call constructs a new ParameterModel from the
 * provider's value and passes it through the injector before returning it.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParameterModel_Factory implements Factory<ParameterModel> {
  private final MembersInjector<ParameterModel> parameterModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ParameterModel_Factory(
      MembersInjector<ParameterModel> parameterModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Both null checks apply only when assertions are enabled at runtime.
    assert parameterModelMembersInjector != null;
    this.parameterModelMembersInjector = parameterModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ParameterModel get() {
    return MembersInjectors.injectMembers(
        parameterModelMembersInjector, new ParameterModel(repositoryManagerProvider.get()));
  }

  /**
   * Static entry point that delegates to the constructor without extra checks.
   */
  public static Factory<ParameterModel> create(
      MembersInjector<ParameterModel> parameterModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ParameterModel_Factory(parameterModelMembersInjector, repositoryManagerProvider);
  }
}
