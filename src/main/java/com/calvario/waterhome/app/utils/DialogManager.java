/*
 * Puts a dialog fragment on screen in one fragment transaction. That transaction first removes any
 * fragment under the same tag, so repeated calls never stack copies of a dialog.
 */
package com.calvario.waterhome.app.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows dialog fragments, one per tag: a dialog still showing under the same tag is removed first.
 */
public class DialogManager {

    /**
     * Private; only the static method is used.
     */
    private DialogManager() {
    }

    public static void displayDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment previous = fragmentManager.findFragmentByTag(tag);
        if (previous != null) {
            transaction.remove(previous);
        }
        // show adds the dialog to this same transaction and commits it, so the removal and the new
        // dialog take effect together.
        dialog.show(transaction, tag);
    }
}
