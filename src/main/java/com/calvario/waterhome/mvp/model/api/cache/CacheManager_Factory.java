/*
 * Dagger factory whose get() asks the CommonCache provider for an instance and wraps it in a new
 * CacheManager on every call. create() builds the factory. The null assert only runs when JVM
 * assertions are enabled.
 */
package com.calvario.waterhome.mvp.model.api.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<CommonCache> commonCacheProvider;

  public CacheManager_Factory(Provider<CommonCache> commonCacheProvider) {  
    assert commonCacheProvider != null;
    this.commonCacheProvider = commonCacheProvider;
  }

  @Override
  public CacheManager get() {  
    return new CacheManager(commonCacheProvider.get());
  }

  public static Factory<CacheManager> create(Provider<CommonCache> commonCacheProvider) {  
    return new CacheManager_Factory(commonCacheProvider);
  }
}
