/*
 * Builds SettingPresenter objects for Dagger. Each get() pulls one value from each of the five
 * providers, passes them to the presenter constructor in a fixed order, and then runs the members
 * injector on the new object before returning it. The constructor and the static create() both do
 * nothing more than store the six collaborators, so no work or lookups happen until get() is
 * called.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.SettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // as is and surfaces as a NullPointerException on the first get().
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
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
  public SettingPresenter get() {
    // The constructor runs first and member injection second, so injected fields are set on an
    // already built presenter. Every call asks every provider again, so whether two presenters
    // share a model or view depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that is equivalent to calling the constructor directly.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
