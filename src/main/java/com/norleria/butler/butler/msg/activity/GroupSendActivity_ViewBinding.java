/*
 * Butter Knife view binding for GroupSendActivity. The constructor finds the title, send button,
 * emoji container, input, preview, contact label and count label in the source view and assigns
 * them to the activity's fields. It attaches debounced click listeners that call sendClick,
 * backClick, emojiClick and manageUserClick. unbind clears the fields, removes each listener and
 * drops the stored views, so the activity's views are unusable afterwards.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.EmojiEditText;
import com.norleria.butler.butler.msg.view.EmojiTextView;

public class GroupSendActivity_ViewBinding implements Unbinder {
    private GroupSendActivity target;

    /**
     * These four fields keep the views that received click listeners so unbind can detach exactly
     * those.
     */
    private View view2131296437;
    private View view2131297643;
    private View view2131296394;
    private View view2131296729;

    public GroupSendActivity_ViewBinding(GroupSendActivity target) {
        // Binds against the decor view, so it has to run after the activity's layout is in place.
        this(target, target.getWindow().getDecorView());
    }

    public GroupSendActivity_ViewBinding(final GroupSendActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // The send button is looked up once and used both as the btnSend field and as the
        // sendClick trigger.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'sendClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        view2131296437 = view;
        // A debouncing listener ignores a second tap that arrives before the first has been
        // handled, so one quick double tap cannot start two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendClick();
            }
        });
        // Each required lookup fails at bind time if the layout lacks that id or the view has
        // another type.
        target.emojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_container, "field 'emojiContainer'", FrameLayout.class);
        target.groupEditText = Utils.findRequiredViewAsType(source, R.id.group_editText, "field 'groupEditText'", EmojiEditText.class);
        target.chatGroupContent = Utils.findRequiredViewAsType(source, R.id.chat_group_content, "field 'chatGroupContent'", EmojiTextView.class);
        target.groupContact = Utils.findRequiredViewAsType(source, R.id.group_contact, "field 'groupContact'", TextView.class);
        target.groupCount = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'groupCount'", TextView.class);
        // The back arrow, emoji button and recipient row are wired for clicks only and get no
        // activity field.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        view2131297643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_emoji, "method 'emojiClick'");
        view2131296394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emojiClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.group_user_view, "method 'manageUserClick'");
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.manageUserClick();
            }
        });
    }

    @Override
    public void unbind() {
        GroupSendActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners are removed. Both must happen for the activity to
        // drop its view references.
        target.titleBarName = null;
        target.btnSend = null;
        target.emojiContainer = null;
        target.groupEditText = null;
        target.chatGroupContent = null;
        target.groupContact = null;
        target.groupCount = null;

        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131297643.setOnClickListener(null);
        view2131297643 = null;
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
    }
}
