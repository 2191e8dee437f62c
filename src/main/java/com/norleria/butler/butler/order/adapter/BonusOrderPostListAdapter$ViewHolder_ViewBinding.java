/*
 * Connects the shelf number, express company and tracking number TextViews, plus a divider, of a
 * BonusOrderPostListAdapter row to views in the source, and nulls them all on unbind.
 */
package com.norleria.butler.butler.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BonusOrderPostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BonusOrderPostListAdapter.ViewHolder target;

  public BonusOrderPostListAdapter$ViewHolder_ViewBinding(BonusOrderPostListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvShelfNo = Utils.findRequiredViewAsType(source, R.id.tv_shelf_no, "field 'tvShelfNo'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    // The divider is looked up as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.v_post_list_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    BonusOrderPostListAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShelfNo = null;
    target.tvExpressName = null;
    target.tvExpressNo = null;
    target.divider = null;
  }
}
