/*
 * Connects MsgFragment's bound fields and click handlers to views in its inflated layout, and
 * disconnects them in unbind. The constructor looks up each view by id in source and assigns it to
 * the fragment. It then wires the add icon to onTopRightBtnClick and the group-send text to
 * onGoToGroupSendPage. The two clickable views are kept so unbind can remove their listeners.
 */
package com.norleria.butler.butler.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.SwipeListView;
import com.norleria.butler.common.widget.LoadingViewLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  private View imgAddView;

  private View groupMsgSendView;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.msg_loadingView, "field 'loadingLayout'", LoadingViewLayout.class);
    target.networkError = Utils.findRequiredViewAsType(source, R.id.network_error, "field 'networkError'", LinearLayout.class);
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.msg_listView, "field 'msgListView'", SwipeListView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'addIconView' and method 'onTopRightBtnClick'");
    target.addIconView = Utils.castView(view, R.id.img_add, "field 'addIconView'", ImageView.class);
    imgAddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopRightBtnClick();
      }
    });
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.viewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    view = Utils.findRequiredView(source, R.id.tv_group_msg_send, "method 'onGoToGroupSendPage'");
    groupMsgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToGroupSendPage();
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.networkError = null;
    target.msgListView = null;
    target.addIconView = null;
    target.statusBarView = null;
    target.tvTitleName = null;
    target.viewHolder = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    groupMsgSendView.setOnClickListener(null);
    groupMsgSendView = null;
  }
}
