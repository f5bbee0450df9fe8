/*
 * Supplies DeviceManageActivity with its presenter. injectMembers passes the provider to the base
 * activity's injector, which sets mPresenter. A null activity throws NullPointerException, while a
 * null provider is caught only when assertions are on.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.DeviceManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManageActivity_MembersInjector
    implements MembersInjector<DeviceManageActivity> {
  private final Provider<DeviceManagePresenter> mPresenterProvider;

  public DeviceManageActivity_MembersInjector(Provider<DeviceManagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor, offered as a factory.
   */
  public static MembersInjector<DeviceManageActivity> create(
      Provider<DeviceManagePresenter> mPresenterProvider) {
    return new DeviceManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceManageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
