/*
 * Creates ParameterPresenter objects. Its six final fields, fixed at construction, are a members
 * injector plus providers for the presenter's five constructor arguments. Each get call reads the
 * providers, calls the presenter constructor, which only stores the values, and then applies the
 * members injector. Adapters are not set up here; the caller still has to invoke setModelAdapter
 * or setSeriesAdapter on the result.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.ParameterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ParameterPresenter_Factory implements Factory<ParameterPresenter> {
  /**
   * Applied after construction, so injected members can rely on the constructor arguments already
   * being stored.
   */
  private final MembersInjector<ParameterPresenter> parameterPresenterMembersInjector;

  private final Provider<ParameterContract.Model> modelProvider;

  private final Provider<ParameterContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ParameterPresenter_Factory(
      MembersInjector<ParameterPresenter> parameterPresenterMembersInjector,
      Provider<ParameterContract.Model> modelProvider,
      Provider<ParameterContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null is kept until get
    // dereferences it.
    assert parameterPresenterMembersInjector != null;
    this.parameterPresenterMembersInjector = parameterPresenterMembersInjector;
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
  public ParameterPresenter get() {
    // Produces a fresh presenter per call, pulling one value from each provider each time.
    return MembersInjectors.injectMembers(
        parameterPresenterMembersInjector,
        new ParameterPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Convenience wrapper around the constructor with identical arguments.
   */
  public static Factory<ParameterPresenter> create(
      MembersInjector<ParameterPresenter> parameterPresenterMembersInjector,
      Provider<ParameterContract.Model> modelProvider,
      Provider<ParameterContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ParameterPresenter_Factory(
        parameterPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
