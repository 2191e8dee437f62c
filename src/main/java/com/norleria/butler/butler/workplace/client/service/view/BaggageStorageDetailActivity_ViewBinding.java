/*
 * Connects BaggageStorageDetailActivity's @BindView fields to the views in its layout, and its
 * @OnClick method to four clickable views, using ButterKnife. Construction looks up each view by
 * id inside the given root and casts it to the field's type. For the back arrow, receiver contact,
 * confirm button and handler contact, it also installs a debouncing listener that forwards to the
 * activity's onClick. unbind reverses this once: it nulls every bound field, then removes the four
 * listeners through the references kept in this class.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BaggageStorageDetailActivity_ViewBinding implements Unbinder {
    private BaggageStorageDetailActivity target;
    /**
     * These four references exist only so unbind can remove the listeners, since the activity's
     * own fields are nulled before that step.
     */
    private View backArrowView;
    private View contactReceiverView;
    private View confirmView;
    private View contactHandlerView;

    public BaggageStorageDetailActivity_ViewBinding(BaggageStorageDetailActivity target) {
        // Looks the views up from the window's decor view, so the activity's content view must
        // already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public BaggageStorageDetailActivity_ViewBinding(final BaggageStorageDetailActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as plain Views first and then cast, so the same reference
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // This field is a plain View, so no cast is needed; a missing id still throws.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_receive_status, "field 'tvReceiveStatus'", TextView.class);
        target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_receiver, "field 'tvContactReceiver' and method 'onClick'");
        target.tvContactReceiver = Utils.castView(view, R.id.tv_contact_receiver, "field 'tvContactReceiver'", TextView.class);
        contactReceiverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvReceiveCommunity = Utils.findRequiredViewAsType(source, R.id.tv_receive_community, "field 'tvReceiveCommunity'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvPostTime'", TextView.class);
        target.tvPostStation = Utils.findRequiredViewAsType(source, R.id.tv_post_station, "field 'tvPostStation'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
        // Confirm leads to receiveBaggage in the activity, so debouncing here also limits
        // duplicate pickup requests from a quick double tap.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTodo = Utils.findRequiredViewAsType(source, R.id.rl_todo, "field 'rlTodo'", RelativeLayout.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
        target.tvHandlerName = Utils.findRequiredViewAsType(source, R.id.tv_handler_name, "field 'tvHandlerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_handler, "field 'tvContactHandler' and method 'onClick'");
        target.tvContactHandler = Utils.castView(view, R.id.tv_contact_handler, "field 'tvContactHandler'", TextView.class);
        contactHandlerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDone = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'llDone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaggageStorageDetailActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that touches these views sees null, so the view tree
        // no longer hangs off the activity object.
        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvReceiveStatus = null;
        target.tvReceiveName = null;
        target.tvContactReceiver = null;
        target.tvReceiveCommunity = null;
        target.tvReceiveAddress = null;
        target.tvPostTime = null;
        target.tvPostStation = null;
        target.tvRemark = null;
        target.picGridView = null;
        target.btnConfirm = null;
        target.rlTodo = null;
        target.tvReceiveTime = null;
        target.tvHandlerName = null;
        target.tvContactHandler = null;
        target.llDone = null;

        // Removing the listeners breaks the link from each view back to the activity, which the
        // anonymous listener classes hold.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        contactReceiverView.setOnClickListener(null);
        contactReceiverView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        contactHandlerView.setOnClickListener(null);
        contactHandlerView = null;
    }
}
