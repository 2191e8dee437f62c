/*
 * Fills the four views of a BonusOrderDetailAdapter row holder (product image, name, quantity and
 * price) from a source view, and releases them on unbind. Each lookup fails with an error naming
 * the field if the id is missing or has the wrong widget type.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BonusOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BonusOrderDetailAdapter.ViewHolder target;

  public BonusOrderDetailAdapter$ViewHolder_ViewBinding(BonusOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder's fields are package-private, which is why this class sits in the same package.
    target.itemOrderImage = Utils.findRequiredViewAsType(source, R.id.item_order_image, "field 'itemOrderImage'", ImageView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.itemOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_order_price, "field 'itemOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusOrderDetailAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderImage = null;
    target.itemOrderName = null;
    target.itemOrderNum = null;
    target.itemOrderPrice = null;
  }
}
