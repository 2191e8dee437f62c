/*
 * Routes clicks on ShareDialog's cancel button and both share buttons to its onClick(View) through
 * debounced listeners, and removes those listeners on unbind. No view fields are set on the
 * dialog, since it only handles clicks.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View btnCancelView;

  private View tvShareWeixinView;

  private View tvShareWeixinFriendView;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Each view must exist in the layout; findRequiredView throws otherwise, naming the onClick
    // method in its message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin, "method 'onClick'");
    tvShareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin_friend, "method 'onClick'");
    tvShareWeixinFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the references to the dialog held by the anonymous listener
    // classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvShareWeixinView.setOnClickListener(null);
    tvShareWeixinView = null;
    tvShareWeixinFriendView.setOnClickListener(null);
    tvShareWeixinFriendView = null;
  }
}
