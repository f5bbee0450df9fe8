package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

/**
 * Stand-in for the MVP framework's application contract: screens get the AppComponent here.
 */
public interface App {

    AppComponent getAppComponent();
}
