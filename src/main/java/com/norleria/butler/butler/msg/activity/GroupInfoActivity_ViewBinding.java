/*
 * Connects GroupInfoActivity to its layout: the title, member grid and group-name views are stored
 * into the activity's fields, and the back arrow gets a debounced listener that calls backClick.
 * unbind clears those fields and the listener, and throws if called a second time.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureGridView;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  private View titleBarBackArrowView;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Searches the window's decor view, and any missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.groupGridView = Utils.findRequiredViewAsType(source, R.id.group_gridView, "field 'groupGridView'", MeasureGridView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.groupGridView = null;
    target.tvGroupName = null;

    // Removing the listener drops its captured reference to the activity, which clearing the
    // target field alone would not.
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
  }
}
