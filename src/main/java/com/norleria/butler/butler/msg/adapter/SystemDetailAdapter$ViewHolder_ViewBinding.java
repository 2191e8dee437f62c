/*
 * Looks up the item_time and item_content TextViews inside a row view and stores them on a
 * SystemDetailAdapter.ViewHolder, and unbind later clears those references. The constructor fills
 * the fields and unbind undoes it, once.
 */
package com.norleria.butler.butler.msg.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SystemDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemDetailAdapter.ViewHolder target;

  public SystemDetailAdapter$ViewHolder_ViewBinding(SystemDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has another view
    // type; the quoted field name is used in that error message.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemDetailAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTime = null;
    target.itemContent = null;
  }
}
