/*
 * Connects GroupManagerActivity's three view fields and its back and create-group click handlers
 * to views looked up by id, and undoes that in unbind. Each click goes through a debouncing
 * listener that calls the activity method. unbind may run once: it nulls the fields, detaches both
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.norleria.butler.butler.contact.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.SwipeMenuExpandableListView;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View backView;

  private View createGroupView;

  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.groupsListView = Utils.findRequiredViewAsType(source, R.id.groups_listView, "field 'groupsListView'", SwipeMenuExpandableListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptr_view, "field 'ptrView'", PullToRefreshScrollView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group, "method 'onCreateGroupClick'");
    createGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateGroupClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupManagerActivity target = this.target;
    // target is cleared before the rest of the teardown, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.groupsListView = null;
    target.ptrView = null;

    backView.setOnClickListener(null);
    backView = null;
    createGroupView.setOnClickListener(null);
    createGroupView = null;
  }
}
