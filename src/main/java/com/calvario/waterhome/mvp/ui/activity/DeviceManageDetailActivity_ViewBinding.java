/*
 * Binds DeviceManageDetailActivity's annotated fields to views found under a root view and routes
 * the clicks of three views to onViewClicked. The constructor finds each required view by id and
 * casts it to the field's type. It keeps the three clickable views so that unbind can remove their
 * listeners. unbind nulls every field and listener, and it may run only once.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

public class DeviceManageDetailActivity_ViewBinding implements Unbinder {
  private DeviceManageDetailActivity target;

  private View viewItvBack;

  private View viewItvFunction;

  private View viewBtnUnbind;

  /**
   * With no root given, lookups search the activity window's decor view.
   */
  @UiThread
  public DeviceManageDetailActivity_ViewBinding(DeviceManageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManageDetailActivity_ViewBinding(final DeviceManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method description if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.itv_back, "field 'itvBack' and method 'onViewClicked'");
    target.itvBack = Utils.castView(view, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    viewItvBack = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call, and a wrong widget type fails
    // here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itv_function, "field 'itvFunction' and method 'onViewClicked'");
    target.itvFunction = Utils.castView(view, R.id.itv_function, "field 'itvFunction'", IconFontTextView.class);
    viewItvFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvName'", TextView.class);
    target.etAlias = Utils.findRequiredViewAsType(source, R.id.et_alias, "field 'etAlias'", EditText.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onViewClicked'");
    target.btnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
    viewBtnUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageDetailActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.tvTitle = null;
    target.itvFunction = null;
    target.ivDevice = null;
    target.tvName = null;
    target.etAlias = null;
    target.tvTel = null;
    target.tvMac = null;
    target.btnUnbind = null;
    target.ivCode = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the final target parameter.
    viewItvBack.setOnClickListener(null);
    viewItvBack = null;
    viewItvFunction.setOnClickListener(null);
    viewItvFunction = null;
    viewBtnUnbind.setOnClickListener(null);
    viewBtnUnbind = null;
  }
}
