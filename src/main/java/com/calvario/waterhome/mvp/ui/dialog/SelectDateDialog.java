/*
 * Shows a DatePicker set to the date given to newInstance and, on confirm, reports the picked date
 * through the default EventBus to any DateEvent subscriber. The start date travels in the argument
 * bundle. onCreateView builds the picker from it and keeps it in mDatePicker, and onClick reads
 * the picker back, so onClick relies on onCreateView having run first.
 */
package com.calvario.waterhome.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.calvario.waterhome.R;
import com.calvario.waterhome.mvp.event.DateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick a date, starting from the one given to {@link #newInstance}. Confirming posts
 * a {@link DateEvent} with a 1-based month and closes the dialog; cancel closes it without posting.
 */
public class SelectDateDialog extends DialogFragment implements View.OnClickListener {

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    /**
     * Set in onCreateView and read only on confirm; until then the picker itself holds the user's
     * choice.
     */
    private DatePicker mDatePicker;

    /**
     * @param month 0-based, as DatePicker takes it (May is 4)
     */
    public static SelectDateDialog newInstance(int year, int month, int day) {
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        SelectDateDialog dialog = new SelectDateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_date, container, false);
        Bundle args = getArguments();
        mDatePicker = (DatePicker) view.findViewById(R.id.date_picker);
        // A null change listener means edits are not tracked as they happen; the picker's values
        // are read once, on confirm.
        mDatePicker.init(args.getInt(KEY_YEAR), args.getInt(KEY_MONTH), args.getInt(KEY_DAY), null);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // DatePicker months are 0-based: picking May reads 4 here, and the event carries 5.
            EventBus.getDefault().post(new DateEvent(mDatePicker.getYear(), mDatePicker.getMonth() + 1,
                    mDatePicker.getDayOfMonth()));
        }
        dismiss();
    }
}
