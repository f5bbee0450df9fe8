/*
 * Creates FilterPresenter objects for the dependency graph from five Providers and a
 * MembersInjector. get asks each provider for a value and passes the values to the presenter
 * constructor in order: model, view, application, image loader, app manager. It then applies
 * member injection to the result. Because the constructor builds the adapter and calls into the
 * view, the view provider must yield a usable view when get is called.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.FilterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final MembersInjector<FilterPresenter> filterPresenterMembersInjector;

  private final Provider<FilterContract.Model> modelProvider;

  private final Provider<FilterContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FilterPresenter_Factory(
      MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<FilterContract.Model> modelProvider,
      Provider<FilterContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Assertion checks, skipped unless assertions are enabled, so a run with assertions off does
    // not reject null providers.
    assert filterPresenterMembersInjector != null;
    this.filterPresenterMembersInjector = filterPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FilterPresenter get() {
    // Builds a new presenter on each call; injectMembers returns that same instance after filling
    // its injectable members.
    return MembersInjectors.injectMembers(
        filterPresenterMembersInjector,
        new FilterPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the injector and the providers in the same order.
   */
  public static Factory<FilterPresenter> create(
      MembersInjector<FilterPresenter> filterPresenterMembersInjector,
      Provider<FilterContract.Model> modelProvider,
      Provider<FilterContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FilterPresenter_Factory(
        filterPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
