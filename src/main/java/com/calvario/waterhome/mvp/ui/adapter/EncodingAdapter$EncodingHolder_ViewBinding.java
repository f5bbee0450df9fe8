/*
 * Connects an EncodingHolder's tvParameter field to the TextView with id tv_parameter inside the
 * row view, and disconnects it on unbind. The constructor does the lookup once per holder, and
 * unbind may run only once.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;

public class EncodingAdapter$EncodingHolder_ViewBinding implements Unbinder {
    private EncodingAdapter.EncodingHolder target;

    @UiThread
    public EncodingAdapter$EncodingHolder_ViewBinding(EncodingAdapter.EncodingHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, naming the
        // field in its message.
        target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EncodingAdapter.EncodingHolder target = this.target;
        // A second unbind throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParameter = null;
    }
}
