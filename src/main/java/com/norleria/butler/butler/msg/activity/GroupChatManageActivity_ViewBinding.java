/*
 * Connects GroupChatManageActivity to its layout. The three display views are stored into the
 * activity's fields, and the back arrow, dissolve row and name row get click listeners that call
 * backClick, dissolvedClick and changeNameClick. The clickable views are held here so unbind can
 * detach their listeners; unbind may run only once and throws on a second call.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupChatManageActivity_ViewBinding implements Unbinder {
  private GroupChatManageActivity target;

  private View titleBarBackArrowView;
  private View dissolvedGroupView;
  private View groupNameView;

  public GroupChatManageActivity_ViewBinding(GroupChatManageActivity target) {
    // With no explicit root, lookups search the whole window's decor view, and a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatManageActivity_ViewBinding(final GroupChatManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.groupChatName = Utils.findRequiredViewAsType(source, R.id.group_chat_name, "field 'groupChatName'", TextView.class);
    target.groupGridView = Utils.findRequiredViewAsType(source, R.id.group_gridView, "field 'groupGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    titleBarBackArrowView = view;
    // The debouncing listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dissolved_group, "method 'dissolvedClick'");
    dissolvedGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dissolvedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupName_view, "method 'changeNameClick'");
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind throw instead of clearing the views again.
    this.target = null;

    target.titleBarName = null;
    target.groupChatName = null;
    target.groupGridView = null;

    // The listeners hold the target passed to the constructor, so removing them is what releases
    // the activity.
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    dissolvedGroupView.setOnClickListener(null);
    dissolvedGroupView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
  }
}
