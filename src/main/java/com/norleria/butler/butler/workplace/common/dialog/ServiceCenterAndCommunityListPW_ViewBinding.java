/*
 * Attaches the pop-up's RecyclerView to its inflated layout and routes clicks on the ll_root view
 * to onDismiss. unbind undoes both and works only once.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ServiceCenterAndCommunityListPW_ViewBinding implements Unbinder {
  private ServiceCenterAndCommunityListPW target;

  private View viewLlRoot;

  public ServiceCenterAndCommunityListPW_ViewBinding(final ServiceCenterAndCommunityListPW target,
      View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onDismiss'");
    viewLlRoot = view;
    // The debouncing listener drops a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterAndCommunityListPW target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;

    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
