/*
 * Supplies the framework's global options when the app starts. The only option set is the base URL
 * that the app's network requests are resolved against.
 */
package com.calvario.waterhome.app;

import android.content.Context;

import com.calvario.waterhome.mvp.model.api.Api;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

/**
 * The app's configuration of the framework: the server's address is the system property
 * "waterhome.baseUrl", by default Api.APP_DOMAIN.
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // A value set for the system property overrides the built-in domain. With no such
        // property, Api.APP_DOMAIN is used.
        builder.baseurl(System.getProperty("waterhome.baseUrl", Api.APP_DOMAIN));
    }
}
