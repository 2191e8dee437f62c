/*
 * Binds the five views of a delete-member row to DelGroupMemberAdapter.ViewHolder fields by layout
 * id. unbind() nulls those fields and throws if called twice.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class DelGroupMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelGroupMemberAdapter.ViewHolder target;

  /**
   * The row root is used as the source, so every id must exist inside that row layout.
   */
  public DelGroupMemberAdapter$ViewHolder_ViewBinding(DelGroupMemberAdapter.ViewHolder target,
                                                      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view is missing or has another type, so layout and
    // field must agree.
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkBox, "field 'itemCheckBox'", CheckBox.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    target.itemButlerFlag = Utils.findRequiredViewAsType(source, R.id.item_butler_flag, "field 'itemButlerFlag'", ImageView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
    target.itemContactView = Utils.findRequiredViewAsType(source, R.id.item_contact_view, "field 'itemContactView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DelGroupMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above.
    this.target = null;

    target.itemCheckBox = null;
    target.itemAvatar = null;
    target.itemButlerFlag = null;
    target.itemContactName = null;
    target.itemContactView = null;
  }
}
