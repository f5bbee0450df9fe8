/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, fetching pages
 * through the injected presenter and getting results back through the view callbacks. The page
 * number start is shared state: load-more advances it, refresh resets it to 1 and empties the
 * list, and getParams sends it with a page size of 10 on every request. updateData appends each
 * returned page and decides from its size whether more may follow. Tapping a row opens a web page
 * or a device screen by message type and, for an unread row, asks the presenter to mark it read.
 */
package com.calvario.waterhome.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.app.utils.SPUtils2;
import com.calvario.waterhome.di.component.DaggerMessageComponent;
import com.calvario.waterhome.di.module.MessageModule;
import com.calvario.waterhome.mvp.contract.MessageContract;
import com.calvario.waterhome.mvp.event.ToggleEvent;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;
import com.calvario.waterhome.mvp.presenter.MessagePresenter;
import com.calvario.waterhome.mvp.ui.activity.DeviceDetailActivity;
import com.calvario.waterhome.mvp.ui.activity.WebViewActivity;
import com.calvario.waterhome.mvp.ui.adapter.MsgAdapter;
import com.calvario.waterhome.view.IconFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.itv_toggle)
    IconFontTextView itvToggle;
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srlMsg;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;
    Unbinder unbinder;
    private List<MessageEntity> list;
    private MsgAdapter msgAdapter;
    /**
     * Page number sent as start, beginning at 1; load-more adds one before each request and
     * refresh sets it back to 1.
     */
    private int start = 1;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息");
        // initAdapter must run first, since getData's results are appended to list and the refresh
        // listener clears list and notifies msgAdapter.
        initAdapter();
        getData();
        setListener();
    }

    public void initAdapter() {
        list = new ArrayList<>();
        msgAdapter = new MsgAdapter(R.layout.recycler_msg, list);

        rvMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMsg.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        msgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Moves to the next page before fetching it, so updateData appends that page after
                // the rows already shown.
                start++;
                getData();
            }
        }, rvMsg);

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MessageEntity entity = msgAdapter.getItem(position);
                // Type 1 opens the message URL in WebViewActivity with its title, and type 2 opens
                // DeviceDetailActivity for its deviceNo; any other type opens nothing, but the
                // read step below still runs.
                switch (entity.getType()) {
                    case 1:
                        Intent intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("url", entity.getUrl());
                        intent.putExtra("title", entity.getTitle());
                        launchActivity(intent);
                        break;
                    case 2:
                        Intent intent1 = new Intent(mActivity, DeviceDetailActivity.class);
                        intent1.putExtra("deviceNo", entity.getDeviceNo());
                        launchActivity(intent1);
                        break;
                }

                // Only a status of 0 sends a read request, carrying the message id and the row
                // position; updateView later sets that row's status to 1, so tapping it again
                // sends no request.
                if (entity.getStatus() == 0){
                    mPresenter.readMessage(entity.getId(),position);
                }

            }
        });

        rvMsg.setAdapter(msgAdapter);
    }

    private void getData() {
        mPresenter.getMsgList(mActivity, getParams());
    }

    private void setListener() {

        srlMsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and empties the list (and the rows shown) before the request, so
                // the fresh first page is not appended after old rows.
                start = 1;
                list.clear();
                msgAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    /**
     * Builds the request for the current page: the saved login token (an empty string if none is
     * stored), start, and pageSize 10. For example, after two load-more calls the map holds start
     * 3 and pageSize 10. The 10 has to stay in step with the threshold in updateData.
     */
    private Map<String, Object> getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtils2.getString(mActivity, "LOGIN_TOKEN", ""));
        map.put("start", start);
        map.put("pageSize", 10);
        return map;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh spinner only if it is showing.
        if (srlMsg.isRefreshing()) {
            srlMsg.setRefreshing(false);
        }
    }

    @Override
    public void updateData(List<MessageEntity> result) {
        // Appends the returned page to the rows already shown. A page of 10 or more items leaves
        // load-more enabled for the next page, and fewer ends it. For example, a page of 7 items
        // calls loadMoreEnd, and so does an empty page.
        list.addAll(result);
        msgAdapter.notifyDataSetChanged();
        if (result.size() >= 10) {
            msgAdapter.loadMoreComplete();
        }else {
            msgAdapter.loadMoreEnd();
        }
    }

    @Override
    public void updateView(int position) {
        // Updates the tapped item in place and redraws only that row, so position must still point
        // at the same item as when it was tapped.
        MessageEntity entity = msgAdapter.getItem(position);
        entity.setStatus(1);
        msgAdapter.setData(position, entity);
        msgAdapter.notifyItemChanged(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the annotated views to the view the base class built; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, which clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.itv_toggle)
    public void onViewClicked() {
        // Posts a new ToggleEvent on the default EventBus for its subscribers.
        EventBus.getDefault().post(new ToggleEvent());

    }
}
