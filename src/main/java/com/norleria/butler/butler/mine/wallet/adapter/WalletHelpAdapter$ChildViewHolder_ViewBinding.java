/*
 * Connects a WalletHelpAdapter.ChildViewHolder to its layout by setting its childContent field to
 * the child_content TextView, and unbind clears that field again.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WalletHelpAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private WalletHelpAdapter.ChildViewHolder target;

  public WalletHelpAdapter$ChildViewHolder_ViewBinding(WalletHelpAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the view is missing or is
    // not a TextView.
    target.childContent = Utils.findRequiredViewAsType(source, R.id.child_content, "field 'childContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before its field, so a second unbind throws IllegalStateException.
    WalletHelpAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childContent = null;
  }
}
