/*
 * Builds the app's modal dialogs. An instance shows 确定/取消 confirm dialogs wired to the listener it
 * was created with. Static methods manage a single progress dialog for the whole process: showing
 * a new one first dismisses the old, and dismissProgressDialog may be called whether or not one is
 * showing. The static field holds the dialog, and through it the context it was built with, until
 * dismissProgressDialog clears it.
 */
package com.calvario.waterhome.app.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One shared progress dialog (static), and confirm dialogs whose positive button runs the listener
 * given to the constructor.
 */
public class DialogUtils {

    /**
     * Process-wide slot for the one progress dialog. It is null before the first show and after
     * every dismissal.
     */
    private static ProgressDialog sProgressDialog;

    /**
     * May be null; 确定 then just closes the dialog.
     */
    private OnPositiveBtnClickListener mPositiveListener;

    /**
     * One instance can show any number of confirm dialogs, all sharing this listener.
     */
    public DialogUtils(OnPositiveBtnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    /**
     * Shows a confirm dialog: "确定" runs the positive listener; "取消" (when shown) runs the
     * negative listener, which may be null.
     */
    public void show(Context context, String title, String message, boolean showNegativeBtn,
                     boolean cancelable, DialogInterface.OnClickListener negativeListener) {
        // With cancelable false, Back and touches outside do not close the dialog, so the user
        // must press a button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check lets an instance built without a listener still show
                        // plain notices.
                        if (mPositiveListener != null) {
                            mPositiveListener.onClick(dialog, which);
                        }
                    }
                });
        // Without this, the dialog has only 确定. A null negativeListener makes 取消 simply close the
        // dialog.
        if (showNegativeBtn) {
            builder.setNegativeButton("取消", negativeListener);
        }
        builder.show();
    }

    /**
     * Shows the shared progress dialog; it cannot be cancelled by the user.
     */
    public static void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, false, null);
    }

    /**
     * Shows the shared progress dialog, replacing one still showing. When cancelable, cancelling
     * it calls the listener.
     */
    public static void showProgressDialog(Context context, String message, boolean cancelable,
                                          final OnProgressDialogCancelListener cancelListener) {
        // An earlier dialog is dismissed first, so the static slot never loses track of one still
        // on screen.
        dismissProgressDialog();
        // The dialog belongs to the given context, so that context must be a live Activity for
        // show to succeed.
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setMessage(message);
        sProgressDialog.setCancelable(cancelable);
        // Touches outside never cancel it, even when it is cancelable; then only Back cancels it.
        sProgressDialog.setCanceledOnTouchOutside(false);
        // The listener runs only on a user cancel, not when dismissProgressDialog closes the
        // dialog.
        if (cancelListener != null) {
            sProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelListener.onCancel(dialog);
                }
            });
        }
        sProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            sProgressDialog.dismiss();
        }
        // Reset even when the dialog was not showing, so the old context is released and the next
        // call starts fresh.
        sProgressDialog = null;
    }

    /**
     * Receives the dialog and the button id of the positive button.
     */
    public interface OnPositiveBtnClickListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * Called only when the user cancels a cancelable progress dialog.
     */
    public interface OnProgressDialogCancelListener {
        void onCancel(DialogInterface dialog);
    }
}
