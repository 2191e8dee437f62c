/*
 * Binds the community popup's list field and routes clicks on rl_parent to its no-argument
 * onClick. unbind clears both, and can run only once.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressSelectCommunityDialog_ViewBinding implements Unbinder {
  private ExpressSelectCommunityDialog target;

  private View viewRlParent;

  public ExpressSelectCommunityDialog_ViewBinding(final ExpressSelectCommunityDialog target,
      View source) {
    this.target = target;

    View view;
    // This runs inside ButterKnife.bind, which the popup calls from initWindow, so rvList is set
    // before init uses it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onClick'");
    viewRlParent = view;
    // The popup's onClick takes no view, so v is ignored. The debounced listener drops a rapid
    // repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpressSelectCommunityDialog target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    viewRlParent.setOnClickListener(null);
    viewRlParent = null;
  }
}
