/*
 * Connects EquipmentQueryDetailActivity's four annotated view fields and its back-arrow click to
 * views found by id, and undoes both in unbind. The one-argument constructor searches from the
 * window's decor view. Each required lookup throws if its id is missing or the view has the wrong
 * type, and the message names the field. unbind clears the fields and the listener, and a second
 * call throws.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;

public class EquipmentQueryDetailActivity_ViewBinding implements Unbinder {
  private EquipmentQueryDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewBackArrow;

  public EquipmentQueryDetailActivity_ViewBinding(EquipmentQueryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentQueryDetailActivity_ViewBinding(final EquipmentQueryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    viewBackArrow = view;
    // The library's debouncing listener forwards taps to onViewClicked, so quick repeated taps
    // don't call finish several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentQueryDetailActivity target = this.target;
    // A null target means unbind already ran, so repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tabLayout = null;
    target.tvCommunityName = null;
    target.viewPager = null;

    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
  }
}
