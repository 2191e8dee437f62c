/*
 * ButterKnife binding for ChatPopWindow. The constructor finds chat_pop_layout in the source view
 * and assigns it to the popup, failing if it is missing or not a LinearLayout.
 */
package com.norleria.butler.butler.msg.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

/**
 * butter Knife 进行的view的绑定
 */

public class ChatPopWindow_ViewBinding implements Unbinder {
  private ChatPopWindow target;

  public ChatPopWindow_ViewBinding(ChatPopWindow target, View source) {
    this.target = target;

    target.chatPopLayout = Utils.findRequiredViewAsType(source, R.id.chat_pop_layout, "field 'chatPopLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatPopWindow target = this.target;
    // unbind is allowed once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatPopLayout = null;
  }
}
