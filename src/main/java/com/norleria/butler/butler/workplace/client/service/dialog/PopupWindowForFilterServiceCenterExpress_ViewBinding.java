/*
 * Binds the filter popup's list field and routes taps on view_place_holder to its onDismiss.
 * unbind clears both. The popup triggers this binding from inflateView through ButterKnife.bind.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class PopupWindowForFilterServiceCenterExpress_ViewBinding implements Unbinder {
  private PopupWindowForFilterServiceCenterExpress target;

  private View viewPlaceHolder;

  public PopupWindowForFilterServiceCenterExpress_ViewBinding(
      final PopupWindowForFilterServiceCenterExpress target, View source) {
    this.target = target;

    View view;
    // Throws if rv_container is missing or is not a MeasureRecyclerView.
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_place_holder, "method 'onDismiss'");
    viewPlaceHolder = view;
    // The listener is debounced, so rapid taps call onDismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    PopupWindowForFilterServiceCenterExpress target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;

    viewPlaceHolder.setOnClickListener(null);
    viewPlaceHolder = null;
  }
}
