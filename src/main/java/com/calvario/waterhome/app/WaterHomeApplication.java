/*
 * Starts the app. It lets BaseApplication set up the framework from GlobalConfiguration, then
 * initialises the utility library that the app's helpers read their context from.
 */
package com.calvario.waterhome.app;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.ConfigModule;

/**
 * The app's Application: the framework's AppComponent (built by BaseApplication from
 * GlobalConfiguration) and the utility library's context.
 */
public class WaterHomeApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Base setup runs first. Utils.init then makes the application context available to
        // Utils.getApp(), which CommonConstant.PATH_SAVE depends on.
        super.onCreate();
        Utils.init(this);
    }

    @Override
    protected ConfigModule getConfigModule() {
        // A fresh instance each call; the framework reads its options through applyOptions.
        return new GlobalConfiguration();
    }
}
