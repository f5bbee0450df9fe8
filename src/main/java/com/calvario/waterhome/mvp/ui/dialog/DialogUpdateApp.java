/*
 * Asks whether to install a newer app version, showing the version label and release notes given
 * to newInstance. All three values travel in the fragment's argument bundle, so they survive the
 * dialog being recreated. onCreateView reads two of them into the layout, and onClick reads the
 * download address only when the user confirms.
 */
package com.calvario.waterhome.mvp.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvario.waterhome.R;
import com.calvario.waterhome.service.DownloadService;

/**
 * Offers an app update: shows the version (e.g. "V1.2.0") and what is new. Confirming starts
 * DownloadService on the file's address (extra "KEY_CONTENT"); both buttons close the dialog.
 */
public class DialogUpdateApp extends DialogFragment implements View.OnClickListener {

    /**
     * Keys of the argument bundle: newInstance writes them, and the view and click code read them
     * back.
     */
    private static final String KEY_VERSION = "version";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_URL = "url";

    public static DialogUpdateApp newInstance(String version, String message, String downloadUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_VERSION, version);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_URL, downloadUrl);
        DialogUpdateApp dialog = new DialogUpdateApp();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText(getArguments().getString(KEY_VERSION));
        ((TextView) view.findViewById(R.id.tv_message)).setText(getArguments().getString(KEY_MESSAGE));
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return view;
    }

    /**
     * The window takes the layout's 280dp width, which inflating without a parent loses.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Converts 280dp to pixels: a density of 3.0 gives 840 px, while the height still follows
        // the content.
        getDialog().getWindow().setLayout((int) (280 * getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button starts the download; any other click, cancel included, falls
        // through to dismiss.
        if (v.getId() == R.id.btn_confirm) {
            Intent intent = new Intent(getActivity(), DownloadService.class);
            intent.putExtra("KEY_CONTENT", getArguments().getString(KEY_URL));
            getActivity().startService(intent);
        }
        dismiss();
    }
}
