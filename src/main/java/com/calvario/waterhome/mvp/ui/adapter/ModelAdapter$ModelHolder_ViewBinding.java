/*
 * Binds a ModelHolder's tvParameter field to the row's tv_parameter TextView when constructed. It
 * clears that field on unbind so the holder no longer refers to the view.
 */
package com.calvario.waterhome.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;

public class ModelAdapter$ModelHolder_ViewBinding implements Unbinder {
    private ModelAdapter.ModelHolder target;

    @UiThread
    public ModelAdapter$ModelHolder_ViewBinding(ModelAdapter.ModelHolder target, View source) {
        this.target = target;

        target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelAdapter.ModelHolder target = this.target;
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParameter = null;
    }
}
