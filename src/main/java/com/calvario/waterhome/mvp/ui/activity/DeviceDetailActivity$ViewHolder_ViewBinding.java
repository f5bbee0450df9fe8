/*
 * Binds the header views of the device detail list into a DeviceDetailActivity.ViewHolder and
 * releases them again. The constructor fills each of the holder's nine view fields by id from the
 * given header view, and unbind() clears them and may be called only once.
 * ButterKnife.bind(holder, view) reaches this class through the holder's class name plus
 * _ViewBinding.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

public class DeviceDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() knows which holder to clear; null afterwards marks the bindings as released.
   */
  private DeviceDetailActivity.ViewHolder target;

  @UiThread
  public DeviceDetailActivity$ViewHolder_ViewBinding(DeviceDetailActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given type,
    // and the field name appears in the message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvRepair = Utils.findRequiredViewAsType(source, R.id.tv_repair, "field 'tvRepair'", TextView.class);
    target.itvPower = Utils.findRequiredViewAsType(source, R.id.itv_power, "field 'itvPower'", IconFontTextView.class);
    target.itvWifi = Utils.findRequiredViewAsType(source, R.id.itv_wifi, "field 'itvWifi'", IconFontTextView.class);
    target.itvBluetooth = Utils.findRequiredViewAsType(source, R.id.itv_bluetooth, "field 'itvBluetooth'", IconFontTextView.class);
    target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind() hits the check above instead of clearing
    // nothing.
    this.target = null;

    target.tvAmount = null;
    target.tvDuration = null;
    target.tvAssistant = null;
    target.tvBuy = null;
    target.tvRepair = null;
    target.itvPower = null;
    target.itvWifi = null;
    target.itvBluetooth = null;
    target.llFunction = null;
  }
}
