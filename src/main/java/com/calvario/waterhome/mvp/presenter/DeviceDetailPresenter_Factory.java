/*
 * Builds DeviceDetailPresenter instances for Dagger. It holds one provider per constructor
 * argument plus a members injector, asks every provider for a value on each get call, constructs
 * the presenter with them, runs member injection on the new instance and returns it. The static
 * create method is the entry point that wires the providers in.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.DeviceDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Unscoped by itself; every call to get returns a new presenter.
 */
public final class DeviceDetailPresenter_Factory implements Factory<DeviceDetailPresenter> {
  private final MembersInjector<DeviceDetailPresenter>
      deviceDetailPresenterMembersInjector;

  private final Provider<DeviceDetailContract.Model> modelProvider;

  private final Provider<DeviceDetailContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores each provider for later use; no values are read from them here.
   */
  public DeviceDetailPresenter_Factory(
      MembersInjector<DeviceDetailPresenter> deviceDetailPresenterMembersInjector,
      Provider<DeviceDetailContract.Model> modelProvider,
      Provider<DeviceDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert deviceDetailPresenterMembersInjector != null;
    this.deviceDetailPresenterMembersInjector = deviceDetailPresenterMembersInjector;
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
  public DeviceDetailPresenter get() {
    // Constructor injection runs first, then field and method injection are applied to that same
    // instance.
    return MembersInjectors.injectMembers(
        deviceDetailPresenterMembersInjector,
        new DeviceDetailPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static Factory<DeviceDetailPresenter> create(
      MembersInjector<DeviceDetailPresenter> deviceDetailPresenterMembersInjector,
      Provider<DeviceDetailContract.Model> modelProvider,
      Provider<DeviceDetailContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceDetailPresenter_Factory(
        deviceDetailPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
