package io.rx_cache2;

/**
 * Stand-in for the RxCache library: the key that keeps a provider's data apart (e.g. per page).
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
