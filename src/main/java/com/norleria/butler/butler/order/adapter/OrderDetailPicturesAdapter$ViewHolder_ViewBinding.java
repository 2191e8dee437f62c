/*
 * Finds the single ImageView of an OrderDetailPicturesAdapter row in the source view, and clears
 * it on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class OrderDetailPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailPicturesAdapter.ViewHolder target;

  public OrderDetailPicturesAdapter$ViewHolder_ViewBinding(OrderDetailPicturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailPicturesAdapter.ViewHolder target = this.target;
    // Throws if bindings were already cleared, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
