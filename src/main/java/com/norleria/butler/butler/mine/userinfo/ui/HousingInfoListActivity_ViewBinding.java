/*
 * Binds a HousingInfoListActivity's list, add button and title text from its view tree using
 * Butter Knife, and sends taps on the back arrow to the activity's backClick. The binding holds
 * the activity and the back-arrow view until unbind. Unbind clears the activity's view fields and
 * detaches the click listener, and a second unbind throws.
 */
package com.norleria.butler.butler.mine.userinfo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class HousingInfoListActivity_ViewBinding implements Unbinder {
  private HousingInfoListActivity target;

  private View backArrowView;

  /**
   * With no explicit root, views are looked up under the window's decor view, so the activity's
   * content must already be set.
   */
  public HousingInfoListActivity_ViewBinding(HousingInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousingInfoListActivity_ViewBinding(final HousingInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rvContainer, "field 'rvContainer'", RecyclerView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", Button.class);
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // The back arrow is fetched as a plain View because only its click is bound and no field of
    // the activity receives it.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    HousingInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
    target.add_button = null;
    target.titleBarName = null;

    // backArrowView is kept only so that this listener can be detached here.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
