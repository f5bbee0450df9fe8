package com.jess.arms.utils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

/**
 * Stand-in for the MVP framework's Rx helpers.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Ends the stream when the view's screen reaches the event matching the one it was in at
     * subscription (created: destroyed, resumed: paused...). The view is a BaseActivity or a
     * BaseFragment.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof BaseActivity) {
            return RxLifecycleAndroid.bindActivity(((BaseActivity) view).provideLifecycleSubject());
        } else if (view instanceof BaseFragment) {
            return RxLifecycleAndroid.bindFragment(((BaseFragment) view).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("view is neither a BaseActivity nor a BaseFragment");
    }
}
