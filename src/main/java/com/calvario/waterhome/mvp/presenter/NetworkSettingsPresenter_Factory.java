/*
 * Supplies NetworkSettingsPresenter objects. It holds a members injector and five providers
 * (model, view, Application, ImageLoader, AppManager), set once through create or the constructor
 * and never changed. On get, it pulls one value from each provider, constructs the presenter with
 * them, and passes the new object through the members injector before returning it. The presenter
 * constructor creates the step adapter and calls setAdapter on the view, so the view provider must
 * already yield a usable view when get runs.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkSettingsPresenter_Factory implements Factory<NetworkSettingsPresenter> {
  /**
   * Applied to each presenter only after its constructor has run.
   */
  private final MembersInjector<NetworkSettingsPresenter>
      networkSettingsPresenterMembersInjector;

  private final Provider<NetworkSettingsContract.Model> modelProvider;

  private final Provider<NetworkSettingsContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * With assertions enabled, a null argument is rejected here; with them off the null is kept and
   * fails on the first get call.
   */
  public NetworkSettingsPresenter_Factory(
      MembersInjector<NetworkSettingsPresenter> networkSettingsPresenterMembersInjector,
      Provider<NetworkSettingsContract.Model> modelProvider,
      Provider<NetworkSettingsContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    assert networkSettingsPresenterMembersInjector != null;
    this.networkSettingsPresenterMembersInjector = networkSettingsPresenterMembersInjector;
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
  public NetworkSettingsPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the just-built presenter and returns
    // that same presenter, so injected members are filled before the caller sees it.
    return MembersInjectors.injectMembers(
        networkSettingsPresenterMembersInjector,
        new NetworkSettingsPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards its six arguments to the constructor.
   */
  public static Factory<NetworkSettingsPresenter> create(
      MembersInjector<NetworkSettingsPresenter> networkSettingsPresenterMembersInjector,
      Provider<NetworkSettingsContract.Model> modelProvider,
      Provider<NetworkSettingsContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NetworkSettingsPresenter_Factory(
        networkSettingsPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
