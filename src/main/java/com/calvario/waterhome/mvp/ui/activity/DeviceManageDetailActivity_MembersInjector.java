/*
 * Injects DeviceManageDetailActivity by handing its presenter provider to the base activity
 * injector, which fills the inherited mPresenter field.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.DeviceManageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceManageDetailActivity_MembersInjector implements MembersInjector<DeviceManageDetailActivity> {
  private final Provider<DeviceManageDetailPresenter> mPresenterProvider;

  public DeviceManageDetailActivity_MembersInjector(
      Provider<DeviceManageDetailPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled, so with them off a null provider is
    // accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceManageDetailActivity> create(
      Provider<DeviceManageDetailPresenter> mPresenterProvider) {
    return new DeviceManageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceManageDetailActivity instance) {
    // A null activity is rejected with an explicit exception before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector does the work, so this class adds no fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
