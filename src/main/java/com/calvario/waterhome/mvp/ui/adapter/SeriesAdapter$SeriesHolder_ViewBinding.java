/*
 * Links a SeriesHolder's tvParameter to the tv_parameter TextView in its row on construction. It
 * unlinks it in unbind, which can run only once per binding.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;

public class SeriesAdapter$SeriesHolder_ViewBinding implements Unbinder {
    private SeriesAdapter.SeriesHolder target;

    @UiThread
    public SeriesAdapter$SeriesHolder_ViewBinding(SeriesAdapter.SeriesHolder target, View source) {
        this.target = target;

        // The lookup fails with an exception naming tvParameter if the row layout has no TextView
        // with this id.
        target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeriesAdapter.SeriesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParameter = null;
    }
}
