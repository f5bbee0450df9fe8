/*
 * Injects the presenter into a NetworkSettingsActivity. A caller builds the injector from a
 * presenter Provider with create, then calls injectMembers on the activity. That call hands the
 * provider to the BaseActivity injector, which sets the activity's presenter field.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.NetworkSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkSettingsActivity_MembersInjector implements MembersInjector<NetworkSettingsActivity> {
  private final Provider<NetworkSettingsPresenter> mPresenterProvider;

  public NetworkSettingsActivity_MembersInjector(
      Provider<NetworkSettingsPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled, so in other runs a null provider
    // is stored without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NetworkSettingsActivity> create(
      Provider<NetworkSettingsPresenter> mPresenterProvider) {
    return new NetworkSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NetworkSettingsActivity instance) {
    // A null activity is rejected here, before anything is passed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
