/*
 * Sets the presenter on a ParameterActivity. create wraps a presenter Provider, and injectMembers
 * rejects a null activity. It then delegates to the BaseActivity injector, which assigns the
 * activity's presenter field from that provider.
 */
package com.calvario.waterhome.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.calvario.waterhome.mvp.presenter.ParameterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterActivity_MembersInjector implements MembersInjector<ParameterActivity> {
  private final Provider<ParameterPresenter> mPresenterProvider;

  public ParameterActivity_MembersInjector(Provider<ParameterPresenter> mPresenterProvider) {
    // This check is evaluated only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParameterActivity> create(
      Provider<ParameterPresenter> mPresenterProvider) {
    return new ParameterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParameterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
