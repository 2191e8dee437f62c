/*
 * View binding for ButlerInfoActivity in the Butter Knife style. The constructor finds each
 * required view under a root view, stores it in the activity's matching field, and attaches
 * debounced click listeners for the back arrow, the send button and the move-to-group button.
 * unbind nulls every field, removes all three listeners through the views it kept, and can run
 * only once.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ButlerInfoActivity_ViewBinding implements Unbinder {
    private ButlerInfoActivity target;

    /**
     * Kept so unbind can remove the listeners; the move-to-group button has no field in the
     * activity, so this is its only reference.
     */
    private View viewTitleBarBackArrow;
    private View viewBtnSendMsg;
    private View viewBtnMoveContactToGroup;

    public ButlerInfoActivity_ViewBinding(ButlerInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public ButlerInfoActivity_ViewBinding(final ButlerInfoActivity target,
                                          View source) {
        this.target = target;

        View view;
        // The back arrow is both a field and a click target, so it is found once, cast to
        // ImageView, then given a debounced listener that calls back().
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'back'");
        target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Views with no click handler are found and typed in one step; a missing id raises an
        // error that quotes the field description.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // Stored as a plain View with no cast, matching the activity field's type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", TextView.class);
        target.serviceCenterTv = Utils.findRequiredViewAsType(source, R.id.service_center_tv, "field 'serviceCenterTv'", TextView.class);
        target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'userTypeTv'", TextView.class);
        target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
        target.userSexIv = Utils.findRequiredViewAsType(source, R.id.user_sex_iv, "field 'userSexIv'", ImageView.class);
        // The send button is found, cast to Button, and wired to onSendMsgClick; debouncing keeps
        // a quick double tap from opening the chat twice.
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onSendMsgClick'");
        target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
        viewBtnSendMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendMsgClick();
            }
        });
        // The move-to-group button is looked up only for its click handler, which calls
        // onMoveContactClick.
        view = Utils.findRequiredView(source, R.id.btn_move_contact_to_group, "method 'onMoveContactClick'");
        viewBtnMoveContactToGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoveContactClick();
            }
        });
    }

    @Override
    public void unbind() {
        ButlerInfoActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running the clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer refers to views of a layout that is
        // going away.
        target.titleBarBackarrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.imgAvatar = null;
        target.userNameTv = null;
        target.accountId = null;
        target.serviceCenterTv = null;
        target.userTypeTv = null;
        target.constellationTv = null;
        target.userSexIv = null;
        target.btnSendMsg = null;

        // Removes each listener so the views no longer hold anonymous classes that call back into
        // the activity.
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
        viewBtnSendMsg.setOnClickListener(null);
        viewBtnSendMsg = null;
        viewBtnMoveContactToGroup.setOnClickListener(null);
        viewBtnMoveContactToGroup = null;
    }
}
