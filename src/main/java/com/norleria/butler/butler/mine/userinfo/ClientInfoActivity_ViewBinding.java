/*
 * Connects ClientInfoActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's annotated fields, and attaches click listeners that call the matching handler
 * methods. Views that have handlers are also kept in this object's own fields so unbind can detach
 * their listeners. Every lookup is required, so a layout missing any of these ids fails when the
 * binding is built rather than at first use. unbind clears the activity's fields and its own, and
 * a second call throws IllegalStateException.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.tabview.FlowLayout;

/**
 * Holds the activity and each clickable view; these fields exist so unbind can remove the
 * listeners it attached.
 */
public class ClientInfoActivity_ViewBinding implements Unbinder {
    private ClientInfoActivity target;
    private View basicInfoView;
    private View moveContactView;
    private View sendMsgView;
    private View housingInfoView;
    private View userLevelView;
    private View userLevelLowView;
    private View orderInfoView;
    private View socialInfoView;
    private View tagEditView;
    private View backArrowView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public ClientInfoActivity_ViewBinding(ClientInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClientInfoActivity_ViewBinding(final ClientInfoActivity target, View source) {
        this.target = target;
        View view;
        // The description string goes into the error raised when the id is missing or the view has
        // the wrong type, naming both the field and the handler.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackarrow' and method 'backClick'");
        target.titleBarBackarrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackarrow'", ImageView.class);
        this.backArrowView = view;
        // The debouncing listener ignores a second click that comes too soon after the first, so a
        // quick double tap calls backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        // Views with no click handler are found and cast in one step.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tag_edit_iv, "field 'tagEditIv' and method 'editClick'");
        target.tagEditIv = Utils.castView(view, R.id.tag_edit_iv, "field 'tagEditIv'", ImageView.class);
        this.tagEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editClick();
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
        target.noTagsTv = Utils.findRequiredViewAsType(source, R.id.no_tags_tv, "field 'noTagsTv'", TextView.class);
        target.remarkNameTv = Utils.findRequiredViewAsType(source, R.id.remark_name_tv, "field 'remarkNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.basic_info_rl, "field 'basicInfoRl' and method 'basicInfoClick'");
        target.basicInfoRl = Utils.castView(view, R.id.basic_info_rl, "field 'basicInfoRl'", RelativeLayout.class);
        this.basicInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.basicInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.housing_info_rl, "field 'housingInfoRl' and method 'housingInfoClick'");
        target.housingInfoRl = Utils.castView(view, R.id.housing_info_rl, "field 'housingInfoRl'", RelativeLayout.class);
        this.housingInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.housingInfoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.social_Info_rl, "field 'socialInfoRl' and method 'socialInfoClick'");
        target.socialInfoRl = Utils.castView(view, R.id.social_Info_rl, "field 'socialInfoRl'", RelativeLayout.class);
        this.socialInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.socialInfoClick();
            }
        });
        target.userSexIv = Utils.findRequiredViewAsType(source, R.id.user_sex_iv, "field 'userSexIv'", ImageView.class);
        target.remarkNameRl = Utils.findRequiredViewAsType(source, R.id.remark_name_rl, "field 'remarkNameRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_user_level, "field 'imgUserLevel' and method 'onImgUserLevelClick'");
        target.imgUserLevel = Utils.castView(view, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
        this.userLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgUserLevelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user_level_low, "field 'imgUserLevelLow' and method 'onImgUserLevelLowClick'");
        target.imgUserLevelLow = Utils.castView(view, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
        this.userLevelLowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImgUserLevelLowClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.order_info_rl, "field 'orderInfoRl' and method 'onOrderClick'");
        target.orderInfoRl = Utils.castView(view, R.id.order_info_rl, "field 'orderInfoRl'", RelativeLayout.class);
        this.orderInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderClick();
            }
        });
        // These two buttons have no field in the activity; they are looked up only to attach their
        // handlers and are kept here just for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_move_contact_to_group, "method 'onMoveContactClick'");
        this.moveContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoveContactClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onSendMsgClick'");
        this.sendMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendMsgClick();
            }
        });
    }

    /**
     * Clears target first, so a repeated unbind hits the null check and throws instead of touching
     * views twice.
     */
    @Override
    public void unbind() {
        ClientInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleBarBackarrow = null;
            target.titleBarName = null;
            target.titleBarRightTxt = null;
            target.titleBarRightImage = null;
            target.imgAvatar = null;
            target.userNameTv = null;
            target.userIdTv = null;
            target.tagEditIv = null;
            target.flowLayout = null;
            target.noTagsTv = null;
            target.remarkNameTv = null;
            target.basicInfoRl = null;
            target.housingInfoRl = null;
            target.socialInfoRl = null;
            target.userSexIv = null;
            target.remarkNameRl = null;
            target.imgUserLevel = null;
            target.imgUserLevelLow = null;
            target.orderInfoRl = null;
            // The anonymous listeners capture the activity, so each is removed from its view
            // before the reference here is dropped.
            this.backArrowView.setOnClickListener(null);
            this.backArrowView = null;
            this.tagEditView.setOnClickListener(null);
            this.tagEditView = null;
            this.basicInfoView.setOnClickListener(null);
            this.basicInfoView = null;
            this.housingInfoView.setOnClickListener(null);
            this.housingInfoView = null;
            this.socialInfoView.setOnClickListener(null);
            this.socialInfoView = null;
            this.userLevelView.setOnClickListener(null);
            this.userLevelView = null;
            this.userLevelLowView.setOnClickListener(null);
            this.userLevelLowView = null;
            this.orderInfoView.setOnClickListener(null);
            this.orderInfoView = null;
            this.moveContactView.setOnClickListener(null);
            this.moveContactView = null;
            this.sendMsgView.setOnClickListener(null);
            this.sendMsgView = null;
        }
    }
}
