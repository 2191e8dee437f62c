/*
 * Binds ClientUserInfoEditActivity's annotated view fields to views found in a source view, and
 * wires the back arrow to backClick. The constructor looks up each field by id and expected type.
 * unbind nulls the same fields again and detaches the back arrow's listener. A binding can be
 * cleared only once; afterwards target is null and a second unbind throws.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ClientUserInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the binding as cleared.
   */
  private ClientUserInfoEditActivity target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View backArrowView;

  public ClientUserInfoEditActivity_ViewBinding(ClientUserInfoEditActivity target) {
    // The window's decor view is used as the search root, so lookups cover the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ClientUserInfoEditActivity_ViewBinding(final ClientUserInfoEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.work_add_rl = Utils.findRequiredViewAsType(source, R.id.work_add_rl, "field 'work_add_rl'", RelativeLayout.class);
    target.work_add_ed = Utils.findRequiredViewAsType(source, R.id.work_add_ed, "field 'work_add_ed'", EditText.class);
    target.permanent_address_rl = Utils.findRequiredViewAsType(source, R.id.permanent_address_rl, "field 'permanent_address_rl'", RelativeLayout.class);
    target.permanent_address_ed = Utils.findRequiredViewAsType(source, R.id.permanent_address_ed, "field 'permanent_address_ed'", EditText.class);
    target.birth_rl = Utils.findRequiredViewAsType(source, R.id.birth_rl, "field 'birth_rl'", RelativeLayout.class);
    target.birth_tv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.marriage_rl = Utils.findRequiredViewAsType(source, R.id.marriage_rl, "field 'marriage_rl'", RelativeLayout.class);
    target.marriage_spinner = Utils.findRequiredViewAsType(source, R.id.marriage_spinner, "field 'marriage_spinner'", Spinner.class);
    target.occupation_rl = Utils.findRequiredViewAsType(source, R.id.occupation_rl, "field 'occupation_rl'", RelativeLayout.class);
    target.occupation_ed = Utils.findRequiredViewAsType(source, R.id.occupation_ed, "field 'occupation_ed'", EditText.class);
    target.education_rl = Utils.findRequiredViewAsType(source, R.id.education_rl, "field 'education_rl'", RelativeLayout.class);
    target.education_spinner = Utils.findRequiredViewAsType(source, R.id.education_spinner, "field 'education_spinner'", Spinner.class);
    target.income_rl = Utils.findRequiredViewAsType(source, R.id.income_rl, "field 'income_rl'", RelativeLayout.class);
    target.income_spinner = Utils.findRequiredViewAsType(source, R.id.income_spinner, "field 'income_spinner'", Spinner.class);
    target.driver_date_rl = Utils.findRequiredViewAsType(source, R.id.driver_date_rl, "field 'driver_date_rl'", RelativeLayout.class);
    target.driver_date_tv = Utils.findRequiredViewAsType(source, R.id.driver_date_tv, "field 'driver_date_tv'", TextView.class);
    target.driving_age_tv = Utils.findRequiredViewAsType(source, R.id.driving_age_tv, "field 'driving_age_tv'", TextView.class);
    target.title_bar_right_txt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'title_bar_right_txt'", TextView.class);
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // Only the back arrow's click is wired here. The row and title-text clicks are set by hand in
    // initView.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so a fast double tap calls
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClientUserInfoEditActivity target = this.target;
    // A second unbind is treated as a misuse and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.work_add_rl = null;
    target.work_add_ed = null;
    target.permanent_address_rl = null;
    target.permanent_address_ed = null;
    target.birth_rl = null;
    target.birth_tv = null;
    target.constellation_tv = null;
    target.age_tv = null;
    target.marriage_rl = null;
    target.marriage_spinner = null;
    target.occupation_rl = null;
    target.occupation_ed = null;
    target.education_rl = null;
    target.education_spinner = null;
    target.income_rl = null;
    target.income_spinner = null;
    target.driver_date_rl = null;
    target.driver_date_tv = null;
    target.driving_age_tv = null;
    target.title_bar_right_txt = null;
    target.titleBarName = null;

    // Removing the listener stops the view from holding the anonymous class that captures target.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
