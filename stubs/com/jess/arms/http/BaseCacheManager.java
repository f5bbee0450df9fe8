package com.jess.arms.http;

/**
 * Stand-in for the MVP framework's holder of cache services.
 */
public interface BaseCacheManager {

    /**
     * Releases what the holder keeps (spelled as the callers spell it).
     */
    void onDestory();
}
