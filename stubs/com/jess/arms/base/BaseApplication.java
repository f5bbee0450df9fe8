package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

/**
 * Stand-in for the MVP framework's application: builds the AppComponent from the app's
 * ConfigModule when the process starts.
 */
public abstract class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        getConfigModule().applyOptions(this, builder);
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .globalConfigModule(builder.build())
                .build();
        // Built now, so that it sees the first activity being created.
        mAppComponent.appManager();
    }

    /**
     * The app's configuration of the framework.
     */
    protected abstract ConfigModule getConfigModule();

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
