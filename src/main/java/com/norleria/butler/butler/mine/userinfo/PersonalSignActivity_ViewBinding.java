/*
 * Links PersonalSignActivity's fields to views found by id under a root view, and routes clicks on
 * the back arrow to backClick and on the right title text to httpPersonalSign. A missing or
 * mistyped view makes construction fail with an exception naming the field; unbind clears the
 * fields and listeners and may run only once.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PersonalSignActivity_ViewBinding implements Unbinder {
  private PersonalSignActivity target;

  private View backArrowView;

  /**
   * Held, like backArrowView, only so that unbind can remove its listener.
   */
  private View rightTextView;

  public PersonalSignActivity_ViewBinding(PersonalSignActivity target) {
    // The decor view is the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalSignActivity_ViewBinding(final PersonalSignActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'backClick'");
    target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'httpPersonalSign'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    rightTextView = view;
    // Debouncing drops a second tap that follows right after the first, so a double tap does not
    // send the signature twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.httpPersonalSign();
      }
    });
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", TextView.class);
    target.personalSignEt = Utils.findRequiredViewAsType(source, R.id.personal_sign_et, "field 'personalSignEt'", EditText.class);
  }

  @Override
  public void unbind() {
    PersonalSignActivity target = this.target;
    // Guards against a second unbind, when the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackarrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.topPanelView = null;
    target.edNum = null;
    target.personalSignEt = null;

    backArrowView.setOnClickListener(null);
    backArrowView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
