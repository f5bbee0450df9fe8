/*
 * Wires PersonalInfoActivity's fields to the views in its layout and routes clicks on four of
 * those views to the activity's single onClick, then undoes both on unbind. The constructor looks
 * up each id under the given root and stores the result directly in the activity's fields. The
 * four clickable views are also kept here so that unbind can detach their listeners. Binding must
 * happen after the layout holding every id is attached, and unbind may run only once.
 */
package com.calvario.waterhome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvario.waterhome.R;
import com.calvario.waterhome.view.IconFontTextView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * This field and the three below exist only so unbind can remove their click listeners; the
   * activity's own fields for these views are nulled separately.
   */
  private View llSexView;

  private View llBirthdayView;

  private View btnSaveView;

  private View itvBackView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // A required lookup throws, with the quoted description in its message, if the id is absent or
    // the view is not of the given class. One failure stops binding, and the fields after it stay
    // unassigned.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    View view;
    // A clickable view is found uncast first and then cast for the field, so the same instance is
    // both stored on the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onClick'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    llSexView = view;
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks
    // after the previous one. All four listeners call the same onClick, which has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEditHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'mEditHeight'", EditText.class);
    target.mEditWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'mEditWeight'", EditText.class);
    target.mRgSport = Utils.findRequiredViewAsType(source, R.id.rg_sport, "field 'mRgSport'", RadioGroup.class);
    target.mRgConsititution = Utils.findRequiredViewAsType(source, R.id.rg_consititution, "field 'mRgConsititution'", RadioGroup.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mRgEat = Utils.findRequiredViewAsType(source, R.id.rg_eat, "field 'mRgEat'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The radio buttons are bound alongside their groups, so the activity can reach individual
    // choices as well as each group.
    target.mRbSportMore = Utils.findRequiredViewAsType(source, R.id.rb_sportMore, "field 'mRbSportMore'", RadioButton.class);
    target.mRbSportGeneral = Utils.findRequiredViewAsType(source, R.id.rb_sportGeneral, "field 'mRbSportGeneral'", RadioButton.class);
    target.mRbSportLess = Utils.findRequiredViewAsType(source, R.id.rb_sportLess, "field 'mRbSportLess'", RadioButton.class);
    target.mRbConsititutionMore = Utils.findRequiredViewAsType(source, R.id.rb_consititutionMore, "field 'mRbConsititutionMore'", RadioButton.class);
    target.mRbConsititutionGeneral = Utils.findRequiredViewAsType(source, R.id.rb_consititutionGeneral, "field 'mRbConsititutionGeneral'", RadioButton.class);
    target.mRbConsititutionLess = Utils.findRequiredViewAsType(source, R.id.rb_consititutionLess, "field 'mRbConsititutionLess'", RadioButton.class);
    target.mRbEatMore = Utils.findRequiredViewAsType(source, R.id.rb_eatMore, "field 'mRbEatMore'", RadioButton.class);
    target.mRbEatGeneral = Utils.findRequiredViewAsType(source, R.id.rb_eatGeneral, "field 'mRbEatGeneral'", RadioButton.class);
    target.mRbEatLess = Utils.findRequiredViewAsType(source, R.id.rb_eatLess, "field 'mRbEatLess'", RadioButton.class);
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
    PersonalInfoActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference first means the binding no longer keeps the activity reachable, even
    // if the binding object itself outlives it.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSex = null;
    target.mLlSex = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mEditHeight = null;
    target.mEditWeight = null;
    target.mRgSport = null;
    target.mRgConsititution = null;
    target.mTextView = null;
    target.mRgEat = null;
    target.mBtnSave = null;
    target.mRbSportMore = null;
    target.mRbSportGeneral = null;
    target.mRbSportLess = null;
    target.mRbConsititutionMore = null;
    target.mRbConsititutionGeneral = null;
    target.mRbConsititutionLess = null;
    target.mRbEatMore = null;
    target.mRbEatGeneral = null;
    target.mRbEatLess = null;
    target.itvBack = null;
    target.itvFunction = null;

    // The listeners are anonymous classes that capture the activity. Clearing them stops a view
    // that is still alive from holding the activity through its listener.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    itvBackView.setOnClickListener(null);
    itvBackView = null;
  }
}
