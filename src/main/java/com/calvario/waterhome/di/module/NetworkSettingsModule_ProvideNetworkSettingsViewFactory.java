/*
 * Exposes the view stored in a NetworkSettingsModule as a Dagger factory: the constructor or
 * create captures the module, and each get asks it for the view and throws if the answer is null.
 */
package com.calvario.waterhome.di.module;

import com.calvario.waterhome.mvp.contract.NetworkSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkSettingsModule_ProvideNetworkSettingsViewFactory
    implements Factory<NetworkSettingsContract.View> {
  private final NetworkSettingsModule module;

  public NetworkSettingsModule_ProvideNetworkSettingsViewFactory(NetworkSettingsModule module) {
    // Only checked when the JVM runs with assertions enabled; a null module otherwise fails with a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkSettingsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNetworkSettingsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkSettingsContract.View> create(NetworkSettingsModule module) {
    return new NetworkSettingsModule_ProvideNetworkSettingsViewFactory(module);
  }

  /** Proxies {@link NetworkSettingsModule#provideNetworkSettingsView()}. */
  public static NetworkSettingsContract.View proxyProvideNetworkSettingsView(
      NetworkSettingsModule instance) {
    return instance.provideNetworkSettingsView();
  }
}
