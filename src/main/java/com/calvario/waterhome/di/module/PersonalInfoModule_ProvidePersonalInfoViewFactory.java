/*
 * Provides the view held by a PersonalInfoModule: create or the constructor captures the module,
 * and each get asks the module for its view and throws a NullPointerException with a fixed message
 * if it is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.PersonalInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModule_ProvidePersonalInfoViewFactory
    implements Factory<PersonalInfoContract.View> {
  private final PersonalInfoModule module;

  public PersonalInfoModule_ProvidePersonalInfoViewFactory(PersonalInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalInfoContract.View get() {
    return Preconditions.checkNotNull(
        module.providePersonalInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInfoContract.View> create(PersonalInfoModule module) {
    return new PersonalInfoModule_ProvidePersonalInfoViewFactory(module);
  }

  /** Proxies {@link PersonalInfoModule#providePersonalInfoView()}. */
  public static PersonalInfoContract.View proxyProvidePersonalInfoView(
      PersonalInfoModule instance) {
    // Returns the module's view directly, so a null view passes through here unchecked.
    return instance.providePersonalInfoView();
  }
}
