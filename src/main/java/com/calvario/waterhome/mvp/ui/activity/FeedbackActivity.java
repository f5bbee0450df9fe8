/*
 * Collects a feedback text and a contact, and hands both to the presenter when submit is pressed.
 * The screen keeps no state beyond its two input fields. Injection connects this view to the
 * presenter, and either the back arrow or the presenter's killMyself ends the activity.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.calvario.waterhome.R;
import com.calvario.waterhome.di.component.DaggerFeedbackComponent;
import com.calvario.waterhome.di.module.FeedbackModule;
import com.calvario.waterhome.mvp.contract.FeedbackContract;
import com.calvario.waterhome.mvp.presenter.FeedbackPresenter;
import com.calvario.waterhome.view.IconFontTextView;

/**
 * Feedback screen: the feedback text and a contact are sent with submit. The presenter closes the
 * screen after the server accepts them; on a failure the input stays.
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.itv_back)
    IconFontTextView itvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this view and inject fills mPresenter; submit only works once this
        // has run.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_feedback, null, false);
    }

    @Override
    protected void initData() {
        // Only the title is set; both inputs start empty from the layout.
        tvTitle.setText("意见反馈");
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
        // A null message throws before the snackbar is shown.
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

    @OnClick({R.id.itv_back, R.id.btn_submit})
    public void onClick(View view) {
        // The back arrow and submit share one handler and are told apart by view id. No other view
        // is bound to this handler.
        switch (view.getId()) {
            case R.id.itv_back:
                killMyself();
                break;
            case R.id.btn_submit:
                // Both inputs are trimmed, so text made only of spaces arrives as an empty string.
                // No check for empty input is made in this activity.
                mPresenter.submitFeedback(etContent.getText().toString().trim(),
                        etContact.getText().toString().trim());
                break;
        }
    }
}
