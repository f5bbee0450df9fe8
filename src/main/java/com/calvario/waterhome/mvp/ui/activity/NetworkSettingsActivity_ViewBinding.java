/*
 * Connects a NetworkSettingsActivity to its layout views and later detaches it. The constructor
 * looks up the title, back, function and step-list views and stores them in the activity's fields.
 * It also routes clicks on the back view to the activity's onClick. unbind then clears those
 * fields and the click listener, and may run only once per binding.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

public class NetworkSettingsActivity_ViewBinding implements Unbinder {
  private NetworkSettingsActivity target;

  private View view2131296387;

  @UiThread
  public NetworkSettingsActivity_ViewBinding(NetworkSettingsActivity target) {
    // With no explicit root, the window's decor view is searched, so the required views must
    // already be in the window or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkSettingsActivity_ViewBinding(final NetworkSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itv_back, "field 'itvBack' and method 'onClick'");
    target.itvBack = Utils.castView(view, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    view2131296387 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itvFunction = Utils.findRequiredViewAsType(source, R.id.itv_function, "field 'itvFunction'", IconFontTextView.class);
    target.rvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'rvStep'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkSettingsActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itvBack = null;
    target.itvFunction = null;
    target.rvStep = null;

    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
