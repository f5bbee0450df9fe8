package com.jess.arms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Stand-in for the MVP framework's base activity. onCreate sets the content from initView(),
 * binds the views, injects the screen (the presenter's constructor may already call back into
 * bound views), then runs initData(). Lifecycle events feed RxUtils.bindToLifecycle.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();

    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(initView());
        ButterKnife.bind(this);
        setupActivityComponent(((App) getApplication()).getAppComponent());
        initData();
    }

    /**
     * Builds the screen's component and injects this activity.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * The content view.
     */
    protected abstract View initView();

    /**
     * Runs once the views are bound and the presenter is injected.
     */
    protected abstract void initData();

    /**
     * The activity's lifecycle, for RxUtils.bindToLifecycle.
     */
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }
}
