/*
 * Supplies DeviceManagePresenter instances to dependency injection. It stores one provider for
 * each constructor argument and a members injector. get() pulls a fresh value from every provider
 * and constructs the presenter, which sets up its adapter inside the constructor. It then runs the
 * members injector on the result. The static create method only wraps the constructor.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.DeviceManageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceManagePresenter_Factory implements Factory<DeviceManagePresenter> {
  /**
   * Runs after the constructor, so anything it injects is not yet set while the presenter builds
   * its adapter.
   */
  private final MembersInjector<DeviceManagePresenter> deviceManagePresenterMembersInjector;

  private final Provider<DeviceManageContract.Model> modelProvider;

  private final Provider<DeviceManageContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceManagePresenter_Factory(
      MembersInjector<DeviceManagePresenter> deviceManagePresenterMembersInjector,
      Provider<DeviceManageContract.Model> modelProvider,
      Provider<DeviceManageContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert deviceManagePresenterMembersInjector != null;
    this.deviceManagePresenterMembersInjector = deviceManagePresenterMembersInjector;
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
  public DeviceManagePresenter get() {
    // Providers are called in constructor order: model, view, application, image loader, app
    // manager. Each call builds a new presenter, with no caching here.
    return MembersInjectors.injectMembers(
        deviceManagePresenterMembersInjector,
        new DeviceManagePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Forwards its arguments to the constructor unchanged.
   */
  public static Factory<DeviceManagePresenter> create(
      MembersInjector<DeviceManagePresenter> deviceManagePresenterMembersInjector,
      Provider<DeviceManageContract.Model> modelProvider,
      Provider<DeviceManageContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceManagePresenter_Factory(
        deviceManagePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
