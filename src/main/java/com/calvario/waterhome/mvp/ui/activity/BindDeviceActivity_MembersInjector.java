/*
 * Supplies the members Dagger injects into a BindDeviceActivity. Its only job is to pass the
 * BindDevicePresenter provider to the injector of BaseActivity, where the presenter field is
 * declared.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.BindDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindDeviceActivity_MembersInjector
    implements MembersInjector<BindDeviceActivity> {
  private final Provider<BindDevicePresenter> mPresenterProvider;

  public BindDeviceActivity_MembersInjector(Provider<BindDevicePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindDeviceActivity> create(
      Provider<BindDevicePresenter> mPresenterProvider) {
    return new BindDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindDeviceActivity instance) {
    // Rejects a null target before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over unresolved, so the presenter is obtained inside the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
