/*
 * Binds a FinishOrderActivity's layout views to the activity's fields and wires three of them to
 * activity methods: the back arrow click to backClick, a picture grid item click to picItemClick,
 * and the OK button click to sureClick. Each lookup goes through the required-view helpers, which
 * fail at bind time if an id is missing or the view has the wrong type. unbind() reverses
 * everything: it clears the activity fields, then detaches the three listeners through the views
 * kept here.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a non-null value means the bindings are still
   * live.
   */
  private FinishOrderActivity target;

  /**
   * Kept separately from the activity field so unbind can still detach its listener after the
   * activity field has been nulled.
   */
  private View viewTitleBarBackArrow;

  private View viewPicGridView;

  private View viewBtnOk;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishOrderActivity_ViewBinding(final FinishOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    viewTitleBarBackArrow = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", EditText.class);
    // The description string names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.pic_gridView, "field 'picGridView' and method 'picItemClick'");
    target.picGridView = Utils.castView(view, R.id.pic_gridView, "field 'picGridView'", GridView.class);
    viewPicGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Position and id are ignored, so any cell in the grid triggers the same picItemClick
        // call.
        target.picItemClick();
      }
    });
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'sureClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // Debounced like the back arrow, so a quick double tap on OK calls sureClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sureClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinishOrderActivity target = this.target;
    // A second unbind finds target null and throws, because it is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.edtOtherReson = null;
    target.picGridView = null;
    target.tvEdtNum = null;
    target.rlOtherReson = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
    ((AdapterView<?>) viewPicGridView).setOnItemClickListener(null);
    viewPicGridView = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
