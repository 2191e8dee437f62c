/*
 * Looks up every view that ResonActivity declares inside a source view, stores each one in its
 * field, and wires the back arrow's clicks to the activity's backClick. unbind clears the fields,
 * removes that listener and drops the stored back-arrow view.
 */
package com.norleria.butler.butler.order.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ResonActivity_ViewBinding implements Unbinder {
  private ResonActivity target;

  private View backArrowView;

  public ResonActivity_ViewBinding(ResonActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ResonActivity_ViewBinding(final ResonActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is fetched once as a plain View. The same instance is then cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
    target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
    // Kept only so that unbind can detach the listener; the field in the activity is nulled
    // separately.
    backArrowView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before it re-enables
    // itself, so a fast double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.tvCloseReson = Utils.findRequiredViewAsType(source, R.id.tv_close_reson, "field 'tvCloseReson'", TextView.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.edt_other_reson, "field 'edtOtherReson'", TextView.class);
    target.rlOtherReson = Utils.findRequiredViewAsType(source, R.id.rl_other_reson, "field 'rlOtherReson'", RelativeLayout.class);
    target.gvDetail = Utils.findRequiredViewAsType(source, R.id.gv_detail, "field 'gvDetail'", GridView.class);
  }

  @Override
  public void unbind() {
    ResonActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBackArrow = null;
    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.titleBarRightImage = null;
    target.view = null;
    target.topPanelView = null;
    target.tvCloseReson = null;
    target.edtOtherReson = null;
    target.rlOtherReson = null;
    target.gvDetail = null;

    // Removing the listener releases the anonymous listener's reference to the activity, which it
    // captured through the final target parameter.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
