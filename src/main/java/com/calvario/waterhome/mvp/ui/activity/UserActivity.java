/*
 * Paged user list backed by the presenter's adapter. Two flags gate page requests. The swipe
 * layout's spinner is turned on and off by showLoading and hideLoading, and isLoadingMore is
 * turned on and off by startLoadMore and endLoadMore. The scroll listener asks for another page
 * only when both are off. initData makes the first request itself, through the refresh path.
 * RxPermissions is created while the component is set up and reaches the presenter through
 * getRxPermissions.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerUserComponent;
import com.calvario.waterhome.di.module.UserModule;
import com.calvario.waterhome.mvp.contract.UserContract;
import com.calvario.waterhome.mvp.presenter.UserPresenter;
import com.calvario.waterhome.view.IconFontTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Users list: pull to refresh loads the first page again, reaching the end of the list loads the
 * next page.
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_user)
    SwipeRefreshLayout srlUser;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    /**
     * Created once per activity instance in setupActivityComponent and handed to the presenter
     * through getRxPermissions.
     */
    private RxPermissions mRxPermissions;
    /**
     * Handed over by the presenter while it is being injected, so it is attached to the list in
     * initData.
     */
    private DefaultAdapter mAdapter;
    /* true from startLoadMore to endLoadMore, so the end of the list asks for one page at a time */
    private boolean isLoadingMore;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter and, through the presenter,
        // the adapter.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
        // Created after inject, so it does not exist yet while the presenter is being built.
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_user, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户");
        // final so the scroll listener below can read the last visible position.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvUser.setLayoutManager(layoutManager);
        rvUser.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvUser.setAdapter(mAdapter);
        rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last row is in sight: ask for the next page.
                int count = mAdapter.getItemCount();
                // With 20 rows, a last visible position of 19 equals 20 - 1 and a request is made;
                // position 18 is not enough. An empty list never loads more, so the first page has
                // to come from the refresh request below.
                if (!isLoadingMore && !srlUser.isRefreshing() && count > 0
                        && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    // false asks for the following page instead of starting over.
                    mPresenter.requestUsers(false);
                }
            }
        });
        srlUser.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true starts again from the first page; the pull has already turned the spinner
                // on.
                mPresenter.requestUsers(true);
            }
        });
        // The first page is requested without waiting for a pull, through the same refresh path.
        mPresenter.requestUsers(true);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void setAdapter(DefaultAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void startLoadMore() {
        // Set on the presenter's signal, not by the scroll listener, so the flag stays off if no
        // request actually starts.
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        // Clears the gate, so the next time the end of the list comes into view another page can
        // be requested.
        isLoadingMore = false;
    }

    @Override
    public void showLoading() {
        // One spinner serves both pulls and the first load, and while it shows the scroll listener
        // requests nothing.
        srlUser.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlUser.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.itv_back)
    public void onClick() {
        killMyself();
    }
}
