package com.jess.arms.http;

/**
 * Stand-in for the MVP framework's holder of Retrofit services.
 */
public interface BaseServiceManager {

    /**
     * Releases what the holder keeps (spelled as the callers spell it).
     */
    void onDestory();
}
