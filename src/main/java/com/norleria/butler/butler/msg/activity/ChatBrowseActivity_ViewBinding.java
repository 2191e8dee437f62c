/*
 * Binds ChatBrowseActivity's photoView and progressWheel fields to the views with matching ids,
 * and throws if either is missing or has the wrong type. unbind clears both fields and the target
 * reference; a second call throws IllegalStateException.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.ProgressWheel;
import com.norleria.photoview.PhotoView;

public class ChatBrowseActivity_ViewBinding implements Unbinder {
  private ChatBrowseActivity target;

  /**
   * Searches from the window's decor view, so both ids must be in the activity's content.
   */
  public ChatBrowseActivity_ViewBinding(ChatBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBrowseActivity_ViewBinding(ChatBrowseActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progressWheel'", ProgressWheel.class);
  }

  @Override
  public void unbind() {
    ChatBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.progressWheel = null;
  }
}
