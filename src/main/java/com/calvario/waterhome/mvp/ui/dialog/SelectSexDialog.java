/*
 * Offers two choices and a cancel row. Tapping a choice posts a SelectSexEvent on the default
 * EventBus, and every tap then closes the dialog. The event carries the tapped row's text as
 * shown, so its label comes from the layout rather than from this code.
 */
package com.calvario.waterhome.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.event.SelectSexEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick a sex. Picking posts a {@link SelectSexEvent} (position 0 = 男, 1 = 女) and
 * closes the dialog; cancel closes it without posting.
 */
public class SelectSexDialog extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_sex, container, false);
        view.findViewById(R.id.tv_male).setOnClickListener(this);
        view.findViewById(R.id.tv_female).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                // Casting v to TextView requires the choice rows in dialog_select_sex to be
                // TextViews.
                EventBus.getDefault().post(new SelectSexEvent(((TextView) v).getText().toString(), 0));
                break;
            case R.id.tv_female:
                EventBus.getDefault().post(new SelectSexEvent(((TextView) v).getText().toString(), 1));
                break;
            // Reached by the cancel row, which posts nothing.
            default:
                break;
        }
        dismiss();
    }
}
