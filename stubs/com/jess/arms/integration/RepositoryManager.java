package com.jess.arms.integration;

import io.rx_cache2.internal.RxCache;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Stand-in for the MVP framework's repository manager: Retrofit services from the app's Retrofit,
 * cache services from the one in-memory RxCache.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;

    @Inject
    public RepositoryManager(Retrofit retrofit, RxCache rxCache) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    /**
     * This stub makes a new service on every call, unlike the framework, which keeps one per
     * interface.
     */
    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        return mRetrofit.create(service);
    }

    @Override
    public <T> T obtainCacheService(Class<T> cache) {
        return mRxCache.using(cache);
    }
}
