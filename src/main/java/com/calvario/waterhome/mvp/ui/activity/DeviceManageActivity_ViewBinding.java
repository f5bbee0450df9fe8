/*
 * Binds four of DeviceManageActivity's views by id and routes back-icon clicks to onViewClicked().
 * The one-argument constructor searches the window's decor view, and the two-argument form accepts
 * any root. unbind() clears the fields and the click listener and may run only once.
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

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View itvBackView;

  @UiThread
  public DeviceManageActivity_ViewBinding(DeviceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView lets the same view serve both the field and the click
    // handler. Either step throws, naming both in the message, if the id is absent or the type is
    // wrong.
    view = Utils.findRequiredView(source, R.id.itv_back, "field 'itvBack' and method 'onViewClicked'");
    target.itvBack = Utils.castView(view, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    itvBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itvFunction = Utils.findRequiredViewAsType(source, R.id.itv_function, "field 'itvFunction'", IconFontTextView.class);
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    // A second unbind() throws here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.tvTitle = null;
    target.itvFunction = null;
    target.rvDevice = null;

    // Removing the listener drops its reference to the activity.
    itvBackView.setOnClickListener(null);
    itvBackView = null;
  }
}
