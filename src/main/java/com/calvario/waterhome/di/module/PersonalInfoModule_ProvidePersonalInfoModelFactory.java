/*
 * Supplies PersonalInfoContract.Model by asking modelProvider for a PersonalInfoModel and passing
 * it through PersonalInfoModule.providePersonalInfoModel, which returns it as is. No instance is
 * held here; each get repeats both steps, leaving reuse to modelProvider.
 * proxyProvidePersonalInfoModel does only the module call, using a model from the caller and
 * skipping the null check.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.PersonalInfoContract;
import com.calvario.waterhome.mvp.model.PersonalInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoModelFactory
    implements Factory<PersonalInfoContract.Model> {
  private final PersonalInfoModule module;

  private final Provider<PersonalInfoModel> modelProvider;

  public PersonalInfoModule_ProvidePersonalInfoModelFactory(
      PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    // Both asserts run only with assertions enabled; otherwise a null argument is stored and
    // surfaces as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalInfoContract.Model get() {
    return Preconditions.checkNotNull(
        module.providePersonalInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalInfoContract.Model> create(
      PersonalInfoModule module, Provider<PersonalInfoModel> modelProvider) {
    return new PersonalInfoModule_ProvidePersonalInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link PersonalInfoModule#providePersonalInfoModel(PersonalInfoModel)}. */
  public static PersonalInfoContract.Model proxyProvidePersonalInfoModel(
      PersonalInfoModule instance, PersonalInfoModel model) {
    return instance.providePersonalInfoModel(model);
  }
}
