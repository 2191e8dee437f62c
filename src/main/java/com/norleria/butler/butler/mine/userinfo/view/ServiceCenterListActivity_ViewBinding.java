/*
 * Binds ServiceCenterListActivity's four view fields and its back-arrow click handler to the
 * layout, and releases them in unbind. Each lookup fails with the quoted description if the id is
 * missing or the view has a different type. The back arrow is the only view kept in a field,
 * because it is the only listener unbind must clear, and a second unbind throws.
 */
package com.norleria.butler.butler.mine.userinfo.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ServiceCenterListActivity_ViewBinding implements Unbinder {
  private ServiceCenterListActivity target;

  private View viewTitleBarBackArrow;

  public ServiceCenterListActivity_ViewBinding(ServiceCenterListActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCenterListActivity_ViewBinding(final ServiceCenterListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onBackArrowClick'");
    viewTitleBarBackArrow = view;
    // Debounced, so rapid taps call onBackArrowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCenterListActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.rvContainer = null;
    target.srlLayout = null;
    target.multipleStateLayout = null;

    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
  }
}
