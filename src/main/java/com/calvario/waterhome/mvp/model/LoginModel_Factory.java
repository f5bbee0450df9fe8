/*
 * Creates LoginModel instances from a stored members injector and a repository manager provider.
 * Each get() builds the model from a fresh provider lookup, lets the members injector finish it,
 * and returns it. Because no instance is kept, every call yields a separate LoginModel.
 */
package com.calvario.waterhome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginModel_Factory implements Factory<LoginModel> {
    private final MembersInjector<LoginModel> loginModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public LoginModel_Factory(
            MembersInjector<LoginModel> loginModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        // Null checks here apply only when the JVM enables assertions. Otherwise the null is kept
        // and breaks get() later.
        assert loginModelMembersInjector != null;
        this.loginModelMembersInjector = loginModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public LoginModel get() {
        return
                MembersInjectors.injectMembers(
                        loginModelMembersInjector, new LoginModel(repositoryManagerProvider.get()));
    }

    public static Factory<LoginModel> create(
            MembersInjector<LoginModel> loginModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider) {
        return new LoginModel_Factory(loginModelMembersInjector, repositoryManagerProvider);
    }
}
