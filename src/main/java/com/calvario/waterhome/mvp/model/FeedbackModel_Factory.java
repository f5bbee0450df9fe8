/*
 * Builds FeedbackModel objects for the dependency graph. The public constructor and create both
 * just store the members injector and the providers for the repository manager, Gson and
 * Application. A get() call queries those three providers, passes their results to the
 * FeedbackModel constructor in the order the providers are declared, and then has the members
 * injector complete the new object before returning it. Every call produces a separate model,
 * because nothing is retained here.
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
public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
    private final MembersInjector<FeedbackModel> feedbackModelMembersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public FeedbackModel_Factory(
            MembersInjector<FeedbackModel> feedbackModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The null checks only run with assertions enabled. Without them, a null provider is
        // stored and causes a NullPointerException on the first get().
        assert feedbackModelMembersInjector != null;
        this.feedbackModelMembersInjector = feedbackModelMembersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FeedbackModel get() {
        // The constructor finishes before the members injector runs, so injected members are still
        // unset while the constructor body executes.
        return
                MembersInjectors.injectMembers(
                        feedbackModelMembersInjector,
                        new FeedbackModel(
                                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    public static Factory<FeedbackModel> create(
            MembersInjector<FeedbackModel> feedbackModelMembersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new FeedbackModel_Factory(
                feedbackModelMembersInjector,
                repositoryManagerProvider,
                gsonProvider,
                applicationProvider);
    }
}
