/*
 * Generated binding for PopupWindowForFilterGood. The constructor finds the RecyclerView for
 * rvContainer and wires a debounced click on the placeholder view to onDismiss. unbind undoes
 * both, and it may be called only once.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class PopupWindowForFilterGood_ViewBinding implements Unbinder {
  private PopupWindowForFilterGood target;

  private View viewPlaceHolder;

  @UiThread
  public PopupWindowForFilterGood_ViewBinding(final PopupWindowForFilterGood target,
      View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
    // Both lookups throw, naming the field or method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.view_place_holder, "method 'onDismiss'");
    viewPlaceHolder = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onDismiss runs
    // once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWindowForFilterGood target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of touching stale fields.
    this.target = null;

    target.rvContainer = null;

    // Removing the listener drops its reference to the popup held through target.
    viewPlaceHolder.setOnClickListener(null);
    viewPlaceHolder = null;
  }
}
