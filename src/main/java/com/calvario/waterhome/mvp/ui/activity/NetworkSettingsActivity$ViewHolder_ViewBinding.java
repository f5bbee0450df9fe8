/*
 * Fills the four fields of NetworkSettingsActivity's footer ViewHolder from an inflated footer
 * view, and clears them again in unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;

public class NetworkSettingsActivity$ViewHolder_ViewBinding implements Unbinder {
  private NetworkSettingsActivity.ViewHolder target;

  /**
   * The source is the footer view passed to ViewHolder's constructor, not the activity window.
   */
  @UiThread
  public NetworkSettingsActivity$ViewHolder_ViewBinding(NetworkSettingsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'etWifiPwd'", EditText.class);
    target.btnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btnBind'", Button.class);
    target.llWifiName = Utils.findRequiredViewAsType(source, R.id.ll_wifi_name, "field 'llWifiName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkSettingsActivity.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are set here, so only the fields need clearing.
    target.tvWifiName = null;
    target.etWifiPwd = null;
    target.btnBind = null;
    target.llWifiName = null;
  }
}
