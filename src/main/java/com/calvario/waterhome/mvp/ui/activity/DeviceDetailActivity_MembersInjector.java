/*
 * Gives a DeviceDetailActivity its presenter. injectMembers reads it from the provider and stores
 * it through the base activity's presenter injector. A null activity throws NullPointerException.
 * The null-provider check in the constructor runs only when assertions are enabled.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.DeviceDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailActivity_MembersInjector
    implements MembersInjector<DeviceDetailActivity> {
  private final Provider<DeviceDetailPresenter> mPresenterProvider;

  public DeviceDetailActivity_MembersInjector(Provider<DeviceDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<DeviceDetailActivity> create(
      Provider<DeviceDetailPresenter> mPresenterProvider) {
    return new DeviceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
