/*
 * Creates Retrofit instances whose OkHttp client wraps every response body so that reading it
 * reports progress. An interceptor replaces each body with a ProgressResponseBody. As the caller
 * reads, the forwarding source counts the bytes and calls the listener after every read, including
 * the final one that returns -1. The singleton holds no state of its own, so each
 * createDownRetrofit call builds a fresh client tied to one listener.
 */
package com.calvario.waterhome.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit used to download files: every response body it receives reports, while it
 * is read, how many bytes have arrived to a {@link DownloadProgressListener}.
 */
public class DownloadFileRetrofit {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DownloadFileRetrofit sInstance;

    private DownloadFileRetrofit() {
    }

    public static DownloadFileRetrofit getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (DownloadFileRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new DownloadFileRetrofit();
                }
            }
        }
        return sInstance;
    }

    /**
     * A Retrofit on baseUrl (an absolute @Url replaces it) with RxJava 2 call adapters, whose
     * responses report their reading progress to the listener.
     */
    public Retrofit createDownRetrofit(String baseUrl, final DownloadProgressListener listener) {
        // A new client per call, so the listener given here receives only this Retrofit's
        // downloads.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The request goes out unchanged; only the response body is swapped, and
                        // the status and headers are kept.
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Told after each read: the bytes read so far, the body's length (-1 when unknown) and
     * whether the body is exhausted.
     */
    public interface DownloadProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    /**
     * Passes a response body through, counting the bytes read from it.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and reused, so every caller of source() reads the same stream and shares
            // the same running total.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which must not be added. For example, a 1000-byte
                    // body read as 512 then 488 bytes reports (512, 1000, false), then (1000,
                    // 1000, false), then (1000, 1000, true).
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // The listener runs on whichever thread reads the body, once per read call.
                    listener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
