/*
 * Wires HouseInfoEditActivity's fields and its onClick handler to the views of a layout. The
 * constructor looks up each view by id and casts it where the field needs a specific type. It
 * installs a debouncing click listener that calls target.onClick on each of the nine clickable
 * views. Those clickable views are kept in private fields so that unbind can detach their
 * listeners later. unbind clears every bound field and listener once, and a second call throws.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class HouseInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, then set to null; that null is how a repeated unbind is detected.
     */
    private HouseInfoEditActivity target;

    /**
     * Each reference is kept only so unbind can remove its click listener. Three of these views
     * are also stored as fields on the target, and the other six exist only here.
     */
    private View splitRentView;
    private View allRentView;
    private View saveAndUpToShelfView;
    private View backArrowView;
    private View houseTitleView;
    private View houseStyleView;
    private View liveView;
    private View floorView;
    private View justSaveView;

    public HouseInfoEditActivity_ViewBinding(HouseInfoEditActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when binding happens, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoEditActivity_ViewBinding(final HouseInfoEditActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view; it is copied into that view's private
        // field before being reassigned.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error message.
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        // A clickable view that also has a field is found as a plain View and then cast, so the
        // same reference serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_split_rent, "field 'btnSplitRent' and method 'onClick'");
        target.btnSplitRent = Utils.castView(view, R.id.btn_split_rent, "field 'btnSplitRent'", TextView.class);
        splitRentView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_rent, "field 'btnAllRent' and method 'onClick'");
        target.btnAllRent = Utils.castView(view, R.id.btn_all_rent, "field 'btnAllRent'", TextView.class);
        allRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rl_rent_way, "field 'rlRentWay'", RelativeLayout.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_save_and_up_to_shelf, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_save_and_up_to_shelf, "field 'btnNext'", TextView.class);
        saveAndUpToShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
        target.tvHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tvHouseTitle'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseType'", TextView.class);
        target.tvHouseInfoType = Utils.findRequiredViewAsType(source, R.id.tv_house_info_type, "field 'tvHouseInfoType'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        // rl_live has no field on the target; the description names only the method, and the view
        // is kept solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_live, "method 'onClick'");
        liveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_floor, "method 'onClick'");
        floorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_house_title, "method 'onClick'");
        houseTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_house_style, "method 'onClick'");
        houseStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The just-save button is routed to the same onClick, where it shares the back arrow's
        // exit confirmation.
        view = Utils.findRequiredView(source, R.id.btn_just_save, "method 'onClick'");
        justSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied and cleared first, so a second unbind hits the null check and throws
        // instead of clearing the fields again.
        HouseInfoEditActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so they are no longer held through the
        // activity after unbinding.
        target.multipleStateLayout = null;
        target.titleBarName = null;
        target.view = null;
        target.tvSelectedCommunity = null;
        target.tvHouse = null;
        target.btnSplitRent = null;
        target.btnAllRent = null;
        target.rlRentWay = null;
        target.edtPrice = null;
        target.btnNext = null;
        target.tvPrice = null;
        target.tvPriceDw = null;
        target.tvHouseTitle = null;
        target.tvHouseType = null;
        target.tvHouseInfoType = null;
        target.etArea = null;

        // Each listener is removed before its reference is dropped, because the listener captures
        // target and would otherwise keep the activity reachable from the view.
        splitRentView.setOnClickListener(null);
        splitRentView = null;
        allRentView.setOnClickListener(null);
        allRentView = null;
        saveAndUpToShelfView.setOnClickListener(null);
        saveAndUpToShelfView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        houseTitleView.setOnClickListener(null);
        houseTitleView = null;
        houseStyleView.setOnClickListener(null);
        houseStyleView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        floorView.setOnClickListener(null);
        floorView = null;
        justSaveView.setOnClickListener(null);
        justSaveView = null;
    }
}
