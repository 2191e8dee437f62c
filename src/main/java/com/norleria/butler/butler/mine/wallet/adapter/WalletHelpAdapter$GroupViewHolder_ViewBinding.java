/*
 * Connects a WalletHelpAdapter.GroupViewHolder to its layout by finding the group_title TextView
 * and the group_icon ImageView in the given view and storing them in the holder. unbind sets both
 * fields back to null.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WalletHelpAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private WalletHelpAdapter.GroupViewHolder target;

  public WalletHelpAdapter$GroupViewHolder_ViewBinding(WalletHelpAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is absent or of the wrong type,
    // so the layout must contain both ids.
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TextView.class);
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so unbind may be called only once per
    // binding.
    WalletHelpAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitle = null;
    target.groupIcon = null;
  }
}
