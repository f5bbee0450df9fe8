/*
 * Supplies PersonalInfoModel objects to Dagger. On each get() it resolves the repository manager
 * provider, constructs a new model with it, runs the members injector over the result and returns
 * that same object. The create method is a thin static wrapper around the constructor.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalInfoModel_Factory implements Factory<PersonalInfoModel> {
  private final MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector;
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalInfoModel_Factory(
      MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // These assertions are skipped unless the runtime enables them, so with assertions off a null
    // is stored and only fails when get() dereferences it.
    assert personalInfoModelMembersInjector != null;
    this.personalInfoModelMembersInjector = personalInfoModelMembersInjector;
    assert repositoryManagerProvider != null;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalInfoModel get() {
    return MembersInjectors.injectMembers(
        personalInfoModelMembersInjector, new PersonalInfoModel(repositoryManagerProvider.get()));
  }

  public static Factory<PersonalInfoModel> create(
      MembersInjector<PersonalInfoModel> personalInfoModelMembersInjector,
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalInfoModel_Factory(personalInfoModelMembersInjector, repositoryManagerProvider);
  }
}
