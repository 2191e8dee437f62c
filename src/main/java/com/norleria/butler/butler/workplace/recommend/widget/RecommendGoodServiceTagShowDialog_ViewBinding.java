/*
 * Generated binding for RecommendGoodServiceTagShowDialog. The constructor fills the three
 * annotated fields from the source view, and unbind clears them. Because unbind also clears the
 * target, calling it a second time throws.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class RecommendGoodServiceTagShowDialog_ViewBinding implements Unbinder {
  private RecommendGoodServiceTagShowDialog target;

  @UiThread
  public RecommendGoodServiceTagShowDialog_ViewBinding(RecommendGoodServiceTagShowDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.rvContainerForGoodServiceTag = Utils.findRequiredViewAsType(source, R.id.rv_container_for_good_service_tag, "field 'rvContainerForGoodServiceTag'", MeasureRecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvConfirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodServiceTagShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.rvContainerForGoodServiceTag = null;
    target.imgClose = null;
    target.tvConfirmBtn = null;
  }
}
