package io.rx_cache2;

/**
 * Stand-in for the RxCache library: a provider's data.
 */
public final class Reply<T> {
    /**
     * Only the data is held here; the library's Reply also tells where it came from (memory, disk
     * or the loader).
     */
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
