/*
 * Builds DevicePresenter instances for dependency injection. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get call pulls a fresh value from every provider,
 * constructs a new presenter, runs member injection on it and returns it. create is a static
 * shortcut over the constructor with the same arguments.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.DeviceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  private final MembersInjector<DevicePresenter> devicePresenterMembersInjector;

  private final Provider<DeviceContract.Model> modelProvider;

  private final Provider<DeviceContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public DevicePresenter_Factory(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only when the JVM has assertions enabled; with them off, a null argument is
    // stored as it is.
    assert devicePresenterMembersInjector != null;
    this.devicePresenterMembersInjector = devicePresenterMembersInjector;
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
  public DevicePresenter get() {
    // The constructor runs before injectMembers, so the presenter's constructor, including its
    // call into the view, runs before any member-injected field is set.
    return MembersInjectors.injectMembers(
        devicePresenterMembersInjector,
        new DevicePresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor. The factory caches nothing, and every get on the result
   * builds a new presenter.
   */
  public static Factory<DevicePresenter> create(
      MembersInjector<DevicePresenter> devicePresenterMembersInjector,
      Provider<DeviceContract.Model> modelProvider,
      Provider<DeviceContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DevicePresenter_Factory(
        devicePresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
