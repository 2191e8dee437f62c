/*
 * Looks up five child views of a row by id and stores them on a SystemMsgAdapter.ViewHolder: an
 * avatar ImageView, a CountView for the message count, and name, time and content TextViews.
 * unbind sets all five back to null and can run only once per binding.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CountView;

public class SystemMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMsgAdapter.ViewHolder target;

  public SystemMsgAdapter$ViewHolder_ViewBinding(SystemMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row layout or has another view type,
    // naming the field in the error text.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", ImageView.class);
    // The item_msg_count view must be a CountView, not a plain TextView, or this lookup throws.
    target.itemMsgCount = Utils.findRequiredViewAsType(source, R.id.item_msg_count, "field 'itemMsgCount'", CountView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgAdapter.ViewHolder target = this.target;
    // The target is dropped right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAvatar = null;
    target.itemMsgCount = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemContent = null;
  }
}
