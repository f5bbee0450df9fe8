/*
 * Builds DeviceManageDetailPresenter objects for dependency injection. It holds one provider per
 * constructor argument plus a members injector. Each get() asks every provider for a value,
 * constructs a new presenter with them and passes it through the members injector before returning
 * it. create is the static entry point that wires the providers into a new factory.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.DeviceManageDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceManageDetailPresenter_Factory implements Factory<DeviceManageDetailPresenter> {
  /**
   * Applied to each new presenter after construction, for any field or method injection the
   * presenter declares.
   */
  private final MembersInjector<DeviceManageDetailPresenter> deviceManageDetailPresenterMembersInjector;

  private final Provider<DeviceManageDetailContract.Model> modelProvider;

  private final Provider<DeviceManageDetailContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DeviceManageDetailPresenter_Factory(
      MembersInjector<DeviceManageDetailPresenter> deviceManageDetailPresenterMembersInjector,
      Provider<DeviceManageDetailContract.Model> modelProvider,
      Provider<DeviceManageDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider only
    // shows up later as a failure inside get().
    assert deviceManageDetailPresenterMembersInjector != null;
    this.deviceManageDetailPresenterMembersInjector = deviceManageDetailPresenterMembersInjector;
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
  public DeviceManageDetailPresenter get() {
    // Arguments go in constructor order: model, view, application, image loader, app manager.
    // Every call yields a separate presenter; this method itself does no caching.
    return MembersInjectors.injectMembers(
        deviceManageDetailPresenterMembersInjector,
        new DeviceManageDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Only forwards to the constructor, so the same non-null rules apply to every argument.
   */
  public static Factory<DeviceManageDetailPresenter> create(
      MembersInjector<DeviceManageDetailPresenter> deviceManageDetailPresenterMembersInjector,
      Provider<DeviceManageDetailContract.Model> modelProvider,
      Provider<DeviceManageDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceManageDetailPresenter_Factory(
        deviceManageDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
