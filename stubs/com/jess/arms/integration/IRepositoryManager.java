package com.jess.arms.integration;

/**
 * Stand-in for the MVP framework's repository manager: where models get their data services.
 */
public interface IRepositoryManager {

    /**
     * A Retrofit service for the given interface, on the app's server.
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * A cache service for the given interface of cache providers (io.rx_cache2 annotations).
     */
    <T> T obtainCacheService(Class<T> cache);
}
