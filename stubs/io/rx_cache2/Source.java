package io.rx_cache2;

/**
 * Stand-in for the RxCache library: where a Reply's data came from.
 */
public enum Source {
    /* Kept from an earlier call */
    MEMORY,
    /* Just loaded by the loader */
    CLOUD
}
