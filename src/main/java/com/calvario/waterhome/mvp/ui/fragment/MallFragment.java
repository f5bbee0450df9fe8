/*
 * Shows the mall tab's title bar and forwards the menu-toggle tap to the rest of the app over
 * EventBus. Injection builds a MallPresenter with this fragment as its view, but initData only
 * sets the title. Most of the contract's view callbacks do nothing, and only showMessage and
 * launchActivity act.
 */
package com.calvario.waterhome.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerMallComponent;
import com.calvario.waterhome.di.module.MallModule;
import com.calvario.waterhome.mvp.contract.MallContract;
import com.calvario.waterhome.mvp.event.ToggleEvent;
import com.calvario.waterhome.mvp.presenter.MallPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Mall home tab. The contract asks for nothing, so it shows its title bar and a coming-soon note.
 */
public class MallFragment extends BaseFragment<MallPresenter> implements MallContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    public static MallFragment newInstance() {
        MallFragment fragment = new MallFragment();
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view and fills mPresenter.
        DaggerMallComponent
                .builder()
                .appComponent(appComponent)
                .mallModule(new MallModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mall, container, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("商城");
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
        // A null message throws NullPointerException before UiUtils shows the snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.SnackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws NullPointerException in the same way.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * ButterKnife wires this method to the itv_toggle view when the fragment binds in
     * onCreateView.
     */
    @OnClick(R.id.itv_toggle)
    public void onViewClicked() {
        // MainActivity opens or closes the side menu.
        EventBus.getDefault().post(new ToggleEvent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root view that super builds through initView; they are
        // unbound in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, so tvTitle must not be touched after
        // this.
        unbinder.unbind();
    }
}
