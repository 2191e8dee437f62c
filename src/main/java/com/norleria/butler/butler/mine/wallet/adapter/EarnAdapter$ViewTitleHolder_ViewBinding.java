/*
 * Binds the month and price text views of an earnings title row holder from a row view, and sets
 * them back to null on unbind; each lookup is required and typed, so a missing id fails during
 * construction.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class EarnAdapter$ViewTitleHolder_ViewBinding implements Unbinder {
  private EarnAdapter.ViewTitleHolder target;

  public EarnAdapter$ViewTitleHolder_ViewBinding(EarnAdapter.ViewTitleHolder target, View source) {
    this.target = target;

    target.itemMonth = Utils.findRequiredViewAsType(source, R.id.item_month, "field 'itemMonth'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnAdapter.ViewTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.itemMonth = null;
    target.itemPrice = null;
  }
}
