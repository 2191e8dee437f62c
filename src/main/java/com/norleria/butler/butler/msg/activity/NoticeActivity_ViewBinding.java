/*
 * Wires NoticeActivity's views and click handlers in the ButterKnife style. The constructor first
 * lets the ChatActivity binding bind its own part. It then looks up each required view in
 * sourceView, assigns it to the activity's package-visible field, and attaches debounced listeners
 * that forward taps to the activity's handler methods. The binding must be created after the
 * content view is set. unbind reverses every step and may run only once.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiEditText;

/**
 * Provides bindings for {@link NoticeActivity}.
 */
public class NoticeActivity_ViewBinding extends ChatActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; it is nulled there, so a second unbind can
     * be detected.
     */
    private NoticeActivity target;

    /**
     * References to every view that has a click listener, held so unbind can detach the listeners
     * after the activity's own fields are nulled.
     */
    private View viewBackground;
    private View viewBackArrow;
    private View viewChatPic;
    private View viewChatCamera;
    private View viewChatVoice;
    private View viewChatVideo;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Binds against the window's decor view, which contains the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(final NoticeActivity target, View sourceView) {
        // The parent binding runs first, so ChatActivity's bindings exist before this subclass
        // adds its own.
        super(target, sourceView);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type; the quoted text names the field in that error.
        target.titleBarName = Utils.findRequiredViewAsType(sourceView, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(sourceView, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.btnEmoji = Utils.findRequiredViewAsType(sourceView, R.id.btn_emoji, "field 'btnEmoji'", TextView.class);
        target.btnKeyboard = Utils.findRequiredViewAsType(sourceView, R.id.btn_keyboard, "field 'btnKeyboard'", TextView.class);
        target.topPanelView = Utils.findRequiredViewAsType(sourceView, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.chatEditText = Utils.findRequiredViewAsType(sourceView, R.id.chat_editText, "field 'chatEditText'", EmojiEditText.class);
        target.btnSend = Utils.findRequiredViewAsType(sourceView, R.id.btn_send, "field 'btnSend'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(sourceView, R.id.btn_more, "field 'btnMore'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(sourceView, R.id.listView, "field 'listView'", ListView.class);
        target.chatMoreView = Utils.findRequiredViewAsType(sourceView, R.id.chat_more_view, "field 'chatMoreView'", LinearLayout.class);
        target.emojiContainer = Utils.findRequiredViewAsType(sourceView, R.id.emoji_container, "field 'emojiContainer'", FrameLayout.class);
        target.imgUserLevel = Utils.findRequiredViewAsType(sourceView, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
        target.imgUserLevelLow = Utils.findRequiredViewAsType(sourceView, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
        target.llLevelInfo = Utils.findRequiredViewAsType(sourceView, R.id.ll_level_info, "field 'llLevelInfo'", LinearLayout.class);
        // This view is both a field and a click target, so it is stored twice: in the activity and
        // in viewBackground for unbinding.
        viewBackground = Utils.findRequiredView(sourceView, R.id.view_transparent_half, "field 'viewTransparentHalf' and method 'backGroundClick'");
        target.viewTransparentHalf = viewBackground;
        // DebouncingOnClickListener merges rapid repeated taps into one doClick call, so
        // backGroundClick does not run twice for a double tap.
        viewBackground.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backGroundClick();
            }
        });
        // Bound as a plain View, since the activity only changes its visibility.
        target.llSend = Utils.findRequiredView(sourceView, R.id.ll_send, "field 'llSend'");
        // The back arrow has no field in the activity, only the backClick handler, so this binding
        // is its only reference.
        viewBackArrow = Utils.findRequiredView(sourceView, R.id.title_bar_back_arrow, "method 'backClick'");
        viewBackArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        viewChatPic = Utils.findRequiredView(sourceView, R.id.chat_pic, "method 'picClick'");
        viewChatPic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picClick();
            }
        });
        viewChatCamera = Utils.findRequiredView(sourceView, R.id.chat_camera, "method 'cameraClick'");
        viewChatCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cameraClick();
            }
        });
        viewChatVoice = Utils.findRequiredView(sourceView, R.id.chat_voice, "method 'voiceClick'");
        viewChatVoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceClick();
            }
        });
        viewChatVideo = Utils.findRequiredView(sourceView, R.id.chat_video, "method 'videoClick'");
        viewChatVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoClick();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // A second unbind finds target already null and fails instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the state check above trips even if the rest of unbind
        // throws.
        this.target = null;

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
        target.llSend = null;

        // Detaching the listeners stops them from calling back into a destroyed activity through
        // the captured target.
        viewBackground.setOnClickListener(null);
        viewBackground = null;
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
        viewChatPic.setOnClickListener(null);
        viewChatPic = null;
        viewChatCamera.setOnClickListener(null);
        viewChatCamera = null;
        viewChatVoice.setOnClickListener(null);
        viewChatVoice = null;
        viewChatVideo.setOnClickListener(null);
        viewChatVideo = null;

        // The parent is unbound last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
