/*
 * Immutable message carrying the picked sex from the selection dialog to its subscriber, with both
 * its display label and its list index.
 */
package com.calvario.waterhome.mvp.event;

/**
 * Posted by SelectSexDialog when a sex is picked: its label ("男" or "女") and its 0-based
 * position in the dialog (0 = 男, 1 = 女).
 */
public class SelectSexEvent {
    private String sex;
    /**
     * Lets subscribers store a number instead of comparing the label text.
     */
    private int position;

    public SelectSexEvent(String sex, int position) {
        this.sex = sex;
        this.position = position;
    }

    public String getSex() {
        return sex;
    }

    public int getPosition() {
        return position;
    }
}
