/*
 * Binds WorkPlaceChargeActivity's nine view fields to its layout. Taps on the back arrow, the
 * right-hand title text and the name row go to the activity's onClick(View), which picks the
 * action by view id. Lookups are required, so a missing id or a wrong type throws at bind time.
 * The three click targets are kept so unbind() can remove their listeners after nulling the
 * fields, and unbind() may run only once.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkPlaceChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  private WorkPlaceChargeActivity target;

  private View viewBackArrow;

  private View viewRightText;

  private View viewNameLayout;

  public WorkPlaceChargeActivity_ViewBinding(WorkPlaceChargeActivity target) {
    // Uses the decor view, so setContentView must already have run for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPlaceChargeActivity_ViewBinding(final WorkPlaceChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitleBarName'", TextView.class);
    target.top_panel_view = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'top_panel_view'", RelativeLayout.class);
    // Fetched once as a plain View, cast for the field, then reused for the listener; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'title_bar_back_arrow' and method 'onClick'");
    target.title_bar_back_arrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'title_bar_back_arrow'", ImageView.class);
    viewBackArrow = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // dispatched, then forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'title_bar_right_txt' and method 'onClick'");
    target.title_bar_right_txt = Utils.castView(view, R.id.title_bar_right_txt, "field 'title_bar_right_txt'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.charge_tv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'charge_tv'", TextView.class);
    target.charge_pice = Utils.findRequiredViewAsType(source, R.id.charge_pice, "field 'charge_pice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'name_layout' and method 'onClick'");
    target.name_layout = Utils.castView(view, R.id.name_layout, "field 'name_layout'", RelativeLayout.class);
    viewNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.charge_name = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'charge_name'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    WorkPlaceChargeActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarName = null;
    target.top_panel_view = null;
    target.title_bar_back_arrow = null;
    target.title_bar_right_txt = null;
    target.charge_tv = null;
    target.charge_pice = null;
    target.name_layout = null;
    target.charge_name = null;
    target.view = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds the
    // activity.
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewNameLayout.setOnClickListener(null);
    viewNameLayout = null;
  }
}
