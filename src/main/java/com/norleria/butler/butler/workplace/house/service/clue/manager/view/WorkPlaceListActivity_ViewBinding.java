/*
 * Binds WorkPlaceListActivity's title, list and divider fields, and attaches one debounced
 * listener to the back arrow. That listener calls both handlers the activity declares for the
 * arrow, onViewClicked and then onClick, so any work added to onViewClicked runs before the
 * activity finishes. unbind() nulls the three fields, then detaches the listener, and throws if
 * called a second time.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkPlaceListActivity_ViewBinding implements Unbinder {
  private WorkPlaceListActivity target;

  private View viewBackArrow;

  public WorkPlaceListActivity_ViewBinding(WorkPlaceListActivity target) {
    // Looks up ids in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPlaceListActivity_ViewBinding(final WorkPlaceListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitleBarName'", TextView.class);
    target.work_place_list_recyle = Utils.findRequiredViewAsType(source, R.id.work_place_list_recyle, "field 'work_place_list_recyle'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The back arrow has no field; the view is kept only in viewBackArrow so unbind() can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked' and method 'onClick'");
    viewBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarName = null;
    target.work_place_list_recyle = null;
    target.view = null;

    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
