/*
 * Connects RegisterActivity's eleven bound fields to views under a root view. Clicks on the
 * get-code text, the submit button, the password-toggle row and the back icon are forwarded to the
 * activity's onClick. Those four views are also held here so unbind can detach their listeners
 * after clearing every activity field. Binding must happen once the layout with all eleven ids is
 * attached, and unbind may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * This field and the three below are kept only so unbind can remove their click listeners.
   */
  private View tvGetCodeView;

  private View btnRegisterView;

  private View llCheckPasswordView;

  private View itvBackView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_registerPhone, "field 'mEditRegisterPhone'", EditText.class);
    target.mEditRegisterCode = Utils.findRequiredViewAsType(source, R.id.edit_registerCode, "field 'mEditRegisterCode'", EditText.class);
    View view;
    // Found uncast first so the same instance is stored in mTvGetCode and also given the listener.
    // The description names both the field and the method, so a failure message shows both uses.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debounced: a repeat click before ButterKnife re-enables clicks is dropped, which keeps a
    // fast double tap from requesting two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEditRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_registerPwd, "field 'mEditRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    // itvSwitch gets no listener here; the password-toggle click is bound on ll_checkPassword
    // instead.
    target.itvSwitch = Utils.findRequiredViewAsType(source, R.id.itv_switch, "field 'itvSwitch'", IconFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_checkPassword, "field 'mLlCheckPassword' and method 'onClick'");
    target.mLlCheckPassword = Utils.castView(view, R.id.ll_checkPassword, "field 'mLlCheckPassword'", LinearLayout.class);
    llCheckPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_back, "field 'itvBack' and method 'onClick'");
    target.itvBack = Utils.castView(view, R.id.itv_back, "field 'itvBack'", IconFontTextView.class);
    itvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.itvFunction = Utils.findRequiredViewAsType(source, R.id.itv_function, "field 'itvFunction'", IconFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so each binding object is unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEditRegisterPhone = null;
    target.mEditRegisterCode = null;
    target.mTvGetCode = null;
    target.mEditRegisterPwd = null;
    target.mBtnRegister = null;
    target.mActivityRegister = null;
    target.itvSwitch = null;
    target.mLlCheckPassword = null;
    target.itvBack = null;
    target.itvFunction = null;

    // Each listener captures the activity; removing it stops a surviving view from keeping the
    // activity reachable.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    llCheckPasswordView.setOnClickListener(null);
    llCheckPasswordView = null;
    itvBackView.setOnClickListener(null);
    itvBackView = null;
  }
}
