/*
 * Connects an ExpressCompanyAdapter ViewHolder to its item layout. The constructor fills tvSort,
 * tvName, ivIcon and viewLine from the source view by id, and unbind nulls all four fields.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressCompanyAdapter.ViewHolder target;

  public ExpressCompanyAdapter$ViewHolder_ViewBinding(ExpressCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups throw if an id is absent or the view is not of the requested type.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // viewLine uses findRequiredView, which does no type check, because the holder field is a
    // plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    ExpressCompanyAdapter.ViewHolder target = this.target;
    // A repeat call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
    target.tvName = null;
    target.ivIcon = null;
    target.viewLine = null;
  }
}
