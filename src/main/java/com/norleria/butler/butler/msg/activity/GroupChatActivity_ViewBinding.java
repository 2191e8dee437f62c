/*
 * Connects GroupChatActivity to its inflated layout. The constructor looks up each required view
 * under a root view, stores the typed ones into the activity's fields, and attaches click
 * listeners that call the activity's handler methods. Every clicked view is also kept in this
 * object's own fields, so unbind can later detach its listener. unbind must follow construction
 * and may run only once; it clears the activity's fields and every listener set here.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiEditText;

public class GroupChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value marks the bindings as
   * already released.
   */
  private GroupChatActivity target;

  /**
   * Each of these holds a view that got a click listener, whether or not the activity also keeps
   * it in a field, so that unbind can remove that listener.
   */
  private View titleBarRightImageView;
  private View btnSendView;
  private View btnMoreView;
  private View btnEmojiView;
  private View chatPicView;
  private View chatCameraView;
  private View titleBarBackArrowView;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable from the
   * activity's whole window.
   */
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error message.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found once, then cast
    // and registered.
    view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'titleBarRightImage' and method 'groupClick'");
    target.titleBarRightImage = Utils.castView(view, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    titleBarRightImageView = view;
    // The debouncing listener keeps a quick double tap from calling groupClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.groupClick();
      }
    });
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chat_editText, "field 'chatEditText'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'moreClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClick();
      }
    });
    target.chatMoreView = Utils.findRequiredViewAsType(source, R.id.chat_more_view, "field 'chatMoreView'", LinearLayout.class);
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_container, "field 'emojiContainer'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'listView'", ListView.class);
    target.statusbarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusbarView'");
    // From here on, views are bound only for their click handlers, and the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'emojiClick'");
    btnEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emojiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_pic, "method 'picClick'");
    chatPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.picClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_camera, "method 'cameraClick'");
    chatCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared first, so a second unbind finds it null and
    // throws.
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.titleBarRightImage = null;
    target.chatEditText = null;
    target.btnSend = null;
    target.btnMore = null;
    target.chatMoreView = null;
    target.emojiContainer = null;
    target.listView = null;
    target.statusbarView = null;

    // The anonymous listeners captured the constructor's target parameter, not the field, so only
    // removing them drops their reference to the activity.
    titleBarRightImageView.setOnClickListener(null);
    titleBarRightImageView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnEmojiView.setOnClickListener(null);
    btnEmojiView = null;
    chatPicView.setOnClickListener(null);
    chatPicView = null;
    chatCameraView.setOnClickListener(null);
    chatCameraView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
  }
}
