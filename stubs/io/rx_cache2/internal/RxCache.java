package io.rx_cache2.internal;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the RxCache library's engine, in memory only. using() implements an interface of
 * providers; each provider method takes (Observable loader, DynamicKey, EvictProvider) and returns
 * Observable of Reply. The loaded data is kept per method and key for the method's @LifeCache
 * time (on the elapsed-realtime clock).
 */
public final class RxCache {
    private final Map<String, Record> mRecords = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        // This stub always answers with Reply objects; the library also serves
                        // providers declared to return the bare data.
                        return provide(method, args);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        boolean evict = false;
        // Only these three argument types are recognised here; the library's DynamicKeyGroup,
        // EvictDynamicKey and EvictDynamicKeyGroup are not.
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null
                ? Long.MAX_VALUE : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final String provider = method.getDeclaringClass().getName() + "." + method.getName() + "$";
        final String recordKey = provider + key;
        final Observable<Object> cloud = loader;
        final boolean evictFirst = evict;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (evictFirst) {
                    for (Iterator<String> it = mRecords.keySet().iterator(); it.hasNext(); ) {
                        if (it.next().startsWith(provider)) {
                            it.remove();
                        }
                    }
                }
                Record record = mRecords.get(recordKey);
                if (record != null && SystemClock.elapsedRealtime() - record.savedAt < lifeMillis) {
                    return Observable.just(new Reply<>(record.data));
                }
                // A failing loader's error reaches the subscriber even when an expired record
                // exists. The library can return that expired data instead when it is built with
                // useExpiredDataIfLoaderNotAvailable.
                return cloud.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object data) {
                        mRecords.put(recordKey, new Record(data, SystemClock.elapsedRealtime()));
                        return new Reply<>(data);
                    }
                });
            }
        });
    }

    private static final class Record {
        final Object data;
        final long savedAt;

        Record(Object data, long savedAt) {
            this.data = data;
            this.savedAt = savedAt;
        }
    }
}
