package io.rx_cache2;

/**
 * Stand-in for the RxCache library: when evict is true, the provider's cached data (for every
 * key) is dropped before the call, so the loader runs.
 */
public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
