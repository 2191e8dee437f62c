/*
 * Fills the tvTime and ivSelect fields of a DeliverymanAdapter row holder from its row view and
 * nulls them again on unbind. Each lookup fails at once if its id is missing from the row layout.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class DeliverymanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliverymanAdapter.ViewHolder target;

  public DeliverymanAdapter$ViewHolder_ViewBinding(DeliverymanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliverymanAdapter.ViewHolder target = this.target;
    // The first unbind clears the target reference, so a second call throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivSelect = null;
  }
}
