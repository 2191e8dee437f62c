/*
 * Binds MessageCenterActivity's view fields from its layout and sends clicks on the back arrow and
 * the title-bar right text to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root for lookups. Every lookup is required, so a missing id fails at
 * bind time with the field name in the message. unbind nulls the fields and removes both click
 * listeners, and a second call throws.
 */
package com.norleria.butler.butler.mine.setting;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleBarRightTxt;

  private View viewTitleBarBackArrow;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'title_bar_right_txt' and method 'onClick'");
    target.title_bar_right_txt = Utils.castView(view, R.id.title_bar_right_txt, "field 'title_bar_right_txt'", TextView.class);
    viewTitleBarRightTxt = view;
    // The debouncing listener drops rapid repeat taps, then passes the tapped view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.message_no = Utils.findRequiredView(source, R.id.message_no, "field 'message_no'");
    // The back arrow has no field in the activity; it is held here only for its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    viewTitleBarBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the fields are cleared, so a repeated
    // unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.title_bar_right_txt = null;
    target.message_no = null;

    viewTitleBarRightTxt.setOnClickListener(null);
    viewTitleBarRightTxt = null;
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
  }
}
