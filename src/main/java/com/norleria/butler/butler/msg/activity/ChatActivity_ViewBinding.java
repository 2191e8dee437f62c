/*
 * Binds ChatActivity's layout views to its fields and routes taps on twelve views to the
 * activity's handler methods, using ButterKnife's Utils lookups. The constructor finds each view
 * by resource id under a source root and casts it to the field's type. For each clickable view it
 * keeps the view in a private field so that unbind can detach its listener. unbind is meant to be
 * called once, after binding: it nulls the activity's fields, clears each stored listener and
 * drops the references, and a second call throws IllegalStateException.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiEditText;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove the click listener; every private View field below follows the
   * same pattern.
   */
  private View titleBarRightImageView;

  private View btnEmojiView;

  private View btnSendView;

  private View btnMoreView;

  private View imgUserLevelView;

  private View transparentHalfView;

  private View chatRecommendView;

  private View titleBarBackArrowView;

  private View chatPicView;

  private View chatCameraView;

  private View chatVoiceView;

  private View chatVideoView;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's content hierarchy.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view across the lookup, the cast into the
    // target field and the listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // A clickable view is found once and then cast separately, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'titleBarRightImage' and method 'butlerClick'");
    target.titleBarRightImage = Utils.castView(view, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
    titleBarRightImageView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable runnable has run, so a fast double tap calls butlerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butlerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji, "field 'btnEmoji' and method 'emojiClick'");
    target.btnEmoji = Utils.castView(view, R.id.btn_emoji, "field 'btnEmoji'", TextView.class);
    btnEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojiClick();
      }
    });
    target.btnKeyboard = Utils.findRequiredViewAsType(source, R.id.btn_keyboard, "field 'btnKeyboard'", TextView.class);
    target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
    target.chatEditText = Utils.findRequiredViewAsType(source, R.id.chat_editText, "field 'chatEditText'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'moreClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.chatMoreView = Utils.findRequiredViewAsType(source, R.id.chat_more_view, "field 'chatMoreView'", LinearLayout.class);
    target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_container, "field 'emojiContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_user_level, "field 'imgUserLevel' and method 'levelClick'");
    target.imgUserLevel = Utils.castView(view, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
    imgUserLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelClick();
      }
    });
    target.imgUserLevelLow = Utils.findRequiredViewAsType(source, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
    target.llLevelInfo = Utils.findRequiredViewAsType(source, R.id.ll_level_info, "field 'llLevelInfo'", LinearLayout.class);
    // viewTransparentHalf is a plain View, so it is stored without a cast; tapping it calls
    // backGroundClick.
    view = Utils.findRequiredView(source, R.id.view_transparent_half, "field 'viewTransparentHalf' and method 'backGroundClick'");
    target.viewTransparentHalf = view;
    transparentHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backGroundClick();
      }
    });
    // Found without a type check because the field is a plain View.
    target.viewNoticeRed = Utils.findRequiredView(source, R.id.view_notice_red, "field 'viewNoticeRed'");
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_recommend, "field 'rlChatRecommend' and method 'onRecommendTabClick'");
    target.rlChatRecommend = Utils.castView(view, R.id.chat_recommend, "field 'rlChatRecommend'", RelativeLayout.class);
    chatRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendTabClick();
      }
    });
    // From here on the views have no target field. They are found only to attach handlers, which
    // is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_pic, "method 'picClick'");
    chatPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_camera, "method 'cameraClick'");
    chatCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_voice, "method 'voiceClick'");
    chatVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_video, "method 'videoClick'");
    chatVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared before the activity's fields are
    // nulled; a second call sees null and throws.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any use of these fields by the activity after unbind raises a
    // NullPointerException.
    target.titleBarName = null;
    target.titleBarRightImage = null;
    target.btnEmoji = null;
    target.btnKeyboard = null;
    target.topPanelView = null;
    target.chatEditText = null;
    target.btnSend = null;
    target.btnMore = null;
    target.listView = null;
    target.chatMoreView = null;
    target.emojiContainer = null;
    target.imgUserLevel = null;
    target.imgUserLevelLow = null;
    target.llLevelInfo = null;
    target.viewTransparentHalf = null;
    target.viewNoticeRed = null;
    target.tvUserLevel = null;
    target.rlChatRecommend = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity even if they outlive it.
    titleBarRightImageView.setOnClickListener(null);
    titleBarRightImageView = null;
    btnEmojiView.setOnClickListener(null);
    btnEmojiView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    imgUserLevelView.setOnClickListener(null);
    imgUserLevelView = null;
    transparentHalfView.setOnClickListener(null);
    transparentHalfView = null;
    chatRecommendView.setOnClickListener(null);
    chatRecommendView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    chatPicView.setOnClickListener(null);
    chatPicView = null;
    chatCameraView.setOnClickListener(null);
    chatCameraView = null;
    chatVoiceView.setOnClickListener(null);
    chatVoiceView = null;
    chatVideoView.setOnClickListener(null);
    chatVideoView = null;
  }
}
