/*
 * Builds AdvertisingPresenter instances for the dependency-injection graph. It keeps a members
 * injector and one provider for each of the presenter's five constructor parameters. get() reads
 * all five providers, passes the values to the presenter constructor, runs the injector on the new
 * object and returns it. create() only forwards its arguments to the constructor.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.AdvertisingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdvertisingPresenter_Factory implements Factory<AdvertisingPresenter> {
  private final MembersInjector<AdvertisingPresenter> advertisingPresenterMembersInjector;

  private final Provider<AdvertisingContract.Model> modelProvider;

  private final Provider<AdvertisingContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AdvertisingPresenter_Factory(
      MembersInjector<AdvertisingPresenter> advertisingPresenterMembersInjector,
      Provider<AdvertisingContract.Model> modelProvider,
      Provider<AdvertisingContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts are checked only when assertions are enabled at runtime. Otherwise a null
    // provider is accepted here and fails later, with a NullPointerException, when get() reads it.
    assert advertisingPresenterMembersInjector != null;
    this.advertisingPresenterMembersInjector = advertisingPresenterMembersInjector;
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
  public AdvertisingPresenter get() {
    // Every call creates a separate presenter, and each provider is queried once per call. The
    // values are passed positionally, so this order must stay in line with the
    // AdvertisingPresenter constructor: model, view, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        advertisingPresenterMembersInjector,
        new AdvertisingPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static entry point with the same parameters and order as the constructor; it returns a new
   * factory and performs no checks beyond the constructor's asserts.
   */
  public static Factory<AdvertisingPresenter> create(
      MembersInjector<AdvertisingPresenter> advertisingPresenterMembersInjector,
      Provider<AdvertisingContract.Model> modelProvider,
      Provider<AdvertisingContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AdvertisingPresenter_Factory(
        advertisingPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
