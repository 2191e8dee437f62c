/*
 * Binds the single group-name TextView of a GroupManagerAdapter row by id and clears it on unbind.
 * The row must contain that id as a TextView, and a second unbind throws.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class GroupManagerAdapter$GroupingManagerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private GroupManagerAdapter.GroupingManagerViewHolder target;

  public GroupManagerAdapter$GroupingManagerViewHolder_ViewBinding(
      GroupManagerAdapter.GroupingManagerViewHolder target, View source) {
    this.target = target;

    target.itemGroupName = Utils.findRequiredViewAsType(source, R.id.item_group_name, "field 'itemGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupManagerAdapter.GroupingManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGroupName = null;
  }
}
