/*
 * Only applyOptions is declared; the framework's hook also injects application, activity and
 * fragment lifecycle callbacks.
 */
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

/**
 * Stand-in for the MVP framework's configuration hook: the app fills in the framework's options
 * (e.g. the server's base URL) before the AppComponent is built.
 */
public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
