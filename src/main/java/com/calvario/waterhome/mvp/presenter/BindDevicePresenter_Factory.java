/*
 * Builds BindDevicePresenter instances for the dependency-injection graph. It stores a members
 * injector together with providers for the model, view, application, image loader and app manager.
 * get() resolves each provider, constructs the presenter, applies the injector and returns the
 * object. The static create() gives the same result as calling the constructor directly.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.BindDeviceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindDevicePresenter_Factory implements Factory<BindDevicePresenter> {
  private final MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector;

  private final Provider<BindDeviceContract.Model> modelProvider;

  private final Provider<BindDeviceContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BindDevicePresenter_Factory(
      MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector,
      Provider<BindDeviceContract.Model> modelProvider,
      Provider<BindDeviceContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts take effect only with JVM assertions turned on. When they are off, a null
    // argument is stored anyway and causes a NullPointerException the first time get() uses it.
    assert bindDevicePresenterMembersInjector != null;
    this.bindDevicePresenterMembersInjector = bindDevicePresenterMembersInjector;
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
  public BindDevicePresenter get() {
    // A new presenter is made on every call, with one get() on each provider. The parameters are
    // matched by position, so this list must follow the BindDevicePresenter constructor: model,
    // view, application, image loader, app manager. The members injector then runs on that
    // instance, which is returned.
    return MembersInjectors.injectMembers(
        bindDevicePresenterMembersInjector,
        new BindDevicePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards all six arguments unchanged and in the same order to the constructor, and returns the
   * new factory.
   */
  public static Factory<BindDevicePresenter> create(
      MembersInjector<BindDevicePresenter> bindDevicePresenterMembersInjector,
      Provider<BindDeviceContract.Model> modelProvider,
      Provider<BindDeviceContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindDevicePresenter_Factory(
        bindDevicePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
