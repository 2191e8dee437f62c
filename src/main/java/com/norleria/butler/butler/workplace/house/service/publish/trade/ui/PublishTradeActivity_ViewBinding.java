/*
 * Connects the publish screen's views to the PublishTradeActivity fields and click methods, in the
 * Butter Knife binder form. The constructor looks up each id in the source view, casts it to the
 * field's type and assigns it. For the six clickable views it also attaches a
 * DebouncingOnClickListener that calls the matching activity method. Those six views are kept in
 * fields so unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PublishTradeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which relies on that null to catch a second call.
     */
    private PublishTradeActivity target;

    /**
     * These six views are held only so unbind can remove the click listeners set on them.
     */
    private View titleBarBackArrowView;
    private View rlLiveView;
    private View rlFloorView;
    private View btnSplitRentView;
    private View btnAllRentView;
    private View btnNextView;

    public PublishTradeActivity_ViewBinding(PublishTradeActivity target) {
        // Binds against the window's decor view, so every bound id must already be in the
        // activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradeActivity_ViewBinding(final PublishTradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this description string names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        titleBarBackArrowView = view;
        // A debouncing listener drops a second click that comes in quick succession, so a double
        // tap calls backClick once; the other clickable views below follow the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // The field is a plain View, so it needs no cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
        target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
        target.ivRightArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow1, "field 'ivRightArrow1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'liveClick'");
        target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
        rlLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.liveClick();
            }
        });
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_floor, "field 'rlFloor' and method 'floorClick'");
        target.rlFloor = Utils.castView(view, R.id.rl_floor, "field 'rlFloor'", RelativeLayout.class);
        rlFloorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.floorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_split_rent, "field 'btnSplitRent' and method 'splitRentClick'");
        target.btnSplitRent = Utils.castView(view, R.id.btn_split_rent, "field 'btnSplitRent'", TextView.class);
        btnSplitRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.splitRentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_rent, "field 'btnAllRent' and method 'allRentClick'");
        target.btnAllRent = Utils.castView(view, R.id.btn_all_rent, "field 'btnAllRent'", TextView.class);
        btnAllRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.allRentClick();
            }
        });
        target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rl_rent_way, "field 'rlRentWay'", RelativeLayout.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick();
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishTradeActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, so any handler still using them would
        // see null.
        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvStar1 = null;
        target.tvSelectedCommunity = null;
        target.ivRightArrow1 = null;
        target.rlLive = null;
        target.tvHouse = null;
        target.rlFloor = null;
        target.btnSplitRent = null;
        target.btnAllRent = null;
        target.rlRentWay = null;
        target.edtPrice = null;
        target.btnNext = null;
        target.tvPrice = null;
        target.tvPriceDw = null;

        // Removing each listener drops the reference that the listener holds to the activity.
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
        rlLiveView.setOnClickListener(null);
        rlLiveView = null;
        rlFloorView.setOnClickListener(null);
        rlFloorView = null;
        btnSplitRentView.setOnClickListener(null);
        btnSplitRentView = null;
        btnAllRentView.setOnClickListener(null);
        btnAllRentView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
