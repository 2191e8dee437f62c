/*
 * Binds the compact WorkPlaceTopItemAdapter tile. It sets the name text and icon fields and sends
 * taps on item_layout to the holder's onClick. The tapped view is kept in its own field so unbind
 * can remove the listener after clearing the target's fields.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class WorkPlaceTopItemAdapter$ViewHolderThree_ViewBinding implements Unbinder {
  private WorkPlaceTopItemAdapter.ViewHolderThree target;

  private View viewItemLayout;

  public WorkPlaceTopItemAdapter$ViewHolderThree_ViewBinding(final WorkPlaceTopItemAdapter.ViewHolderThree target,
      View source) {
    this.target = target;

    View view;
    target.rescName_tv = Utils.findRequiredViewAsType(source, R.id.rescName_tv, "field 'rescName_tv'", TextView.class);
    target.work_place_item_im = Utils.findRequiredViewAsType(source, R.id.work_place_item_im, "field 'work_place_item_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'onClick'");
    viewItemLayout = view;
    // DebouncingOnClickListener ignores repeat taps that come before it re-enables itself, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlaceTopItemAdapter.ViewHolderThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescName_tv = null;
    target.work_place_item_im = null;

    // The listener refers to the target, so removing it stops the view from keeping the cleared
    // holder reachable.
    viewItemLayout.setOnClickListener(null);
    viewItemLayout = null;
  }
}
