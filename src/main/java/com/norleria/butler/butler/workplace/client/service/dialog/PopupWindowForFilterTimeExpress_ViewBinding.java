/*
 * Connects a PopupWindowForFilterTimeExpress to its inflated layout. It stores the rv_container
 * view in rvContainer and sends clicks on view_place_holder to onDismiss. Each lookup throws if
 * its view is missing. unbind releases both and may run only once.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class PopupWindowForFilterTimeExpress_ViewBinding implements Unbinder {
  private PopupWindowForFilterTimeExpress target;

  private View placeHolderView;

  public PopupWindowForFilterTimeExpress_ViewBinding(
      final PopupWindowForFilterTimeExpress target, View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_place_holder, "method 'onDismiss'");
    placeHolderView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly after another, so a quick
    // double tap calls onDismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    PopupWindowForFilterTimeExpress target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;

    placeHolderView.setOnClickListener(null);
    placeHolderView = null;
  }
}
