/*
 * Binds SystemMsgActivity's title, loading view and swipe list to their layout ids and routes
 * back-arrow clicks to its onClick(). unbind() nulls those fields and detaches the click listener;
 * calling it a second time throws.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.yju.swipemenu.SwipeMenuListView;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  private View titleBarBackArrow;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // Looks views up in the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.msgLoadingView = Utils.findRequiredViewAsType(source, R.id.msg_loadingView, "field 'msgLoadingView'", LoadingViewLayout.class);
    target.msgListView = Utils.findRequiredViewAsType(source, R.id.system_msg_listview, "field 'msgListView'", SwipeMenuListView.class);
    // The back arrow is kept in a field so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    titleBarBackArrow = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // target is nulled below, so a repeated unbind() fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.msgLoadingView = null;
    target.msgListView = null;

    titleBarBackArrow.setOnClickListener(null);
    titleBarBackArrow = null;
  }
}
