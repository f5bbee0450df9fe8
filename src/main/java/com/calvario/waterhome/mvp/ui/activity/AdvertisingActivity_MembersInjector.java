/*
 * Fills the injectable members of an AdvertisingActivity. The single presenter provider is handed
 * on to the base activity's injector, which places the presenter into the field that BaseActivity
 * declares.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.AdvertisingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisingActivity_MembersInjector
    implements MembersInjector<AdvertisingActivity> {
  private final Provider<AdvertisingPresenter> mPresenterProvider;

  public AdvertisingActivity_MembersInjector(Provider<AdvertisingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdvertisingActivity> create(
      Provider<AdvertisingPresenter> mPresenterProvider) {
    return new AdvertisingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AdvertisingActivity instance) {
    // Fails fast with a clear message instead of injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a resolved presenter, so resolution happens inside the
    // base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
