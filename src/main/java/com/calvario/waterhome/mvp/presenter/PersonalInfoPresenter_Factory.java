/*
 * Builds PersonalInfoPresenter instances for the injector from a members injector and providers
 * for the model, view, application, image loader and app manager. The constructor or create stores
 * the six objects. Each get call then asks every provider for a value, constructs a new presenter
 * from them and passes it through the members injector, which returns that same instance.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.PersonalInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {
  private final MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector;

  private final Provider<PersonalInfoContract.Model> modelProvider;

  private final Provider<PersonalInfoContract.View> rootViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PersonalInfoPresenter_Factory(
      MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
      Provider<PersonalInfoContract.Model> modelProvider,
      Provider<PersonalInfoContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later, when get dereferences it.
    assert personalInfoPresenterMembersInjector != null;
    this.personalInfoPresenterMembersInjector = personalInfoPresenterMembersInjector;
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
  public PersonalInfoPresenter get() {
    // The constructor arguments must be in the order the presenter's constructor declares them:
    // model, view, application, image loader, app manager.
    return MembersInjectors.injectMembers(
        personalInfoPresenterMembersInjector,
        new PersonalInfoPresenter(
            modelProvider.get(),
            rootViewProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<PersonalInfoPresenter> create(
      MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
      Provider<PersonalInfoContract.Model> modelProvider,
      Provider<PersonalInfoContract.View> rootViewProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalInfoPresenter_Factory(
        personalInfoPresenterMembersInjector,
        modelProvider,
        rootViewProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
