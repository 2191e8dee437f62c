/*
 * Connects the five view fields of an earnings entry holder to views found by id in an inflated
 * row, and clears them again on unbind. Each lookup is required and typed, so a row layout that
 * lacks one of these ids, or holds a view of another type there, fails while binding rather than
 * later in use.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EarnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarnAdapter.ViewHolder target;

  public EarnAdapter$ViewHolder_ViewBinding(EarnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemCellView = Utils.findRequiredViewAsType(source, R.id.item_cell_view, "field 'itemCellView'", LinearLayout.class);
    target.itemEarnName = Utils.findRequiredViewAsType(source, R.id.item_earn_name, "field 'itemEarnName'", TextView.class);
    target.itemEarnTime = Utils.findRequiredViewAsType(source, R.id.item_earn_time, "field 'itemEarnTime'", TextView.class);
    target.itemEarnPrice = Utils.findRequiredViewAsType(source, R.id.item_earn_price, "field 'itemEarnPrice'", TextView.class);
    target.earnDetailLockIv = Utils.findRequiredViewAsType(source, R.id.earn_detail_lock_iv, "field 'earnDetailLockIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    EarnAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCellView = null;
    target.itemEarnName = null;
    target.itemEarnTime = null;
    target.itemEarnPrice = null;
    target.earnDetailLockIv = null;
  }
}
