/*
 * Connects CommunitySelectPopupWindow to its inflated content. It stores the recycler view in the
 * target's field and sends clicks on the rent and trade buttons to target.onViewClicked. The
 * button views are kept so unbind can detach them. unbind clears target, so a second call throws
 * IllegalStateException.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class CommunitySelectPopupWindow_ViewBinding implements Unbinder {
  private CommunitySelectPopupWindow target;

  private View rentButton;

  private View tradeButton;

  public CommunitySelectPopupWindow_ViewBinding(CommunitySelectPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", MeasureRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_add_new_house_rent, "method 'onViewClicked'");
    rentButton = view;
    // Both buttons share one handler; onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_add_new_house_trade, "method 'onViewClicked'");
    tradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunitySelectPopupWindow target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the popup.
    rentButton.setOnClickListener(null);
    rentButton = null;
    tradeButton.setOnClickListener(null);
    tradeButton = null;
  }
}
