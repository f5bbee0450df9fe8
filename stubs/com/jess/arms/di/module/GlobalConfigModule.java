/*
 * Only the base URL can be set here; the framework's builder also takes interceptors, handlers and
 * cache options.
 */
package com.jess.arms.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;

/**
 * Stand-in for the MVP framework's configuration module: the options the app's ConfigModule sets.
 */
@Module
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    public static final class Builder {
        private HttpUrl apiUrl;

        private Builder() {
        }

        /**
         * The server address that Retrofit's relative paths resolve against.
         */
        public Builder baseurl(String baseUrl) {
            this.apiUrl = HttpUrl.get(baseUrl);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
