/*
 * Drives the paged users list. Construction hands the view a UserAdapter backed by mUsers.
 * requestUsers either reloads from the first page or appends the page after lastUserId. It runs
 * the model's cached request on the IO scheduler and delivers on the main thread. Three fields
 * carry state between calls: lastUserId is the paging cursor, isFirst makes only the very first
 * load skip cache eviction, and hasMore stops load-more once a short page arrives. Each
 * subscription is bound to the view's lifecycle and registered with the base presenter for
 * disposal.
 */
package com.calvario.waterhome.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.calvario.waterhome.mvp.contract.UserContract;
import com.calvario.waterhome.mvp.model.UserModel;
import com.calvario.waterhome.mvp.model.entity.User;
import com.calvario.waterhome.mvp.ui.adapter.UserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the users list. Users come page by page, each page asked for with the id of the
 * last user already shown; the model caches every page, and a refresh evicts it.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * The adapter wraps this same list, so it is changed in place.
     */
    private List<User> mUsers = new ArrayList<>();
    /**
     * Built in the constructor on mUsers; notifyDataSetChanged is needed after every change to the
     * list.
     */
    private DefaultAdapter<User> mAdapter;
    /* id of the last user shown; the next page starts after it, 0 is the first page */
    private int lastUserId = 0;
    /* the first load may come from the cache; later refreshes evict it */
    private boolean isFirst = true;
    /* false once a page came back shorter than a full page */
    private boolean hasMore = true;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView
            , Application application, ImageLoader imageLoader, AppManager appManager) {
        // The base class stores model and view as mModel and mRootView; the adapter code below
        // relies on mRootView being set.
        super(model, rootView);
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        // The view gets the adapter while it is being injected.
        mAdapter = new UserAdapter(mUsers);
        mRootView.setAdapter(mAdapter);
    }

    /**
     * @param pullToRefresh true loads the first page again (evicting its cache, except on the
     *                      first load); false loads the page after the last user shown.
     */
    public void requestUsers(final boolean pullToRefresh) {
        // Load-more does nothing once a short page has come back; a refresh always runs and can
        // turn hasMore on again.
        if (!pullToRefresh && !hasMore) return;
        // Trace: the first refresh has isFirst true, so update is false and a cached first page
        // may answer. A second refresh gives true and evicts it. Load-more always gives false, so
        // cached pages are reused.
        boolean update = pullToRefresh && !isFirst;
        isFirst = false;
        if (pullToRefresh) {
            // Reset before the request so the model asks for page 0; the fresh cursor is set when
            // the reply comes in.
            lastUserId = 0;
            mRootView.showLoading();
        } else {
            mRootView.startLoadMore();
        }
        // lastUserId is read now, when the request is built, not when it is delivered.
        Disposable disposable = mModel.getUsers(lastUserId, update)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (pullToRefresh) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.endLoadMore();
                        }
                    }
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new Consumer<List<User>>() {
                    @Override
                    public void accept(@NonNull List<User> users) throws Exception {
                        if (pullToRefresh) {
                            // Clearing only on a successful refresh keeps the old rows on screen
                            // if the reload fails.
                            mUsers.clear();
                        }
                        // An empty page leaves the cursor where it was, so no index -1 is read.
                        if (!users.isEmpty()) {
                            lastUserId = users.get(users.size() - 1).getId();
                        }
                        // Example with USERS_PER_PAGE 10: a page of 10 keeps hasMore true; 7 sets
                        // it false. If the last page holds exactly 10, one further empty request
                        // is needed before loading stops.
                        hasMore = users.size() >= UserModel.USERS_PER_PAGE;
                        // The new rows are appended after the existing ones, in server order.
                        mUsers.addAll(users);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged; the view shows no message, and hasMore and
                        // mUsers stay unchanged.
                        LogUtils.e(throwable.getMessage());
                    }
                });
        // Registered with the base presenter so the subscription can be disposed together with it.
        addDispose(disposable);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
