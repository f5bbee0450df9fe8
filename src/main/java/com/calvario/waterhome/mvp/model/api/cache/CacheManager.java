/*
 * Singleton holder for the injected CommonCache, handed out through getCommonCache. It keeps no
 * other state, and its onDestory hook has an empty body.
 */
package com.calvario.waterhome.mvp.model.api.cache;

import com.jess.arms.http.BaseCacheManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ================================================
 * 展示 {@link BaseCacheManager} 的用法
 */
@Singleton
public class CacheManager implements BaseCacheManager {
    private CommonCache mCommonCache;

    @Inject
    public CacheManager(CommonCache commonCache) {
        this.mCommonCache = commonCache;
    }

    public CommonCache getCommonCache() {
        return mCommonCache;
    }


    @Override
    public void onDestory() {

    }
}
