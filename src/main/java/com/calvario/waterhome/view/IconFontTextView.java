/*
 * Makes every instance render its text in one typeface read from the app's assets. Whichever
 * constructor runs, init loads the typeface on first use into a static field, and every later view
 * reuses it.
 */
package com.calvario.waterhome.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView drawn with the icon font (assets/iconfont.ttf, here a copy of DejaVu Sans: the
 * private-use characters of {@link IconFontMapping} have no glyph in it). The typeface is loaded
 * once and shared.
 */
public class IconFontTextView extends AppCompatTextView {

    private static final String FONT_PATH = "iconfont.ttf";
    private static Typeface sTypeface;

    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
        }
        // Set on every instance, including the one that loaded the typeface.
        setTypeface(sTypeface);
    }
}
