/*
 * Connects the add-house activity to its layout. It fills the activity's fourteen view fields by
 * id and gives seven clickable views debounced listeners that all route to the activity's onClick.
 * The one-argument constructor uses the window's decor view as the search root; the two-argument
 * one accepts any root. unbind clears the fields and detaches every listener, and a second call
 * throws.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class HouseInfoAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind checks it to detect a repeat call.
     */
    private HouseInfoAddActivity target;

    /**
     * The seven clickable views are kept here so unbind can detach their listeners. The rows and
     * the back arrow have no field in the activity, so these are the only references to them.
     */
    private   View viewBtnSplitRent;
    private   View viewBtnAllRent;
    private   View viewBtnNext;
    private   View viewRlLive;
    private   View viewRlFloor;
    private   View viewTitleBarBackArrow;
    private   View viewRlHouseStyle;

    /**
     * Searching from the decor view covers the whole window, so title-bar views are found along
     * with the content.
     */
    public HouseInfoAddActivity_ViewBinding(HouseInfoAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or has a view of the
     * wrong type, fails here rather than later with a null field.
     */
    public HouseInfoAddActivity_ViewBinding(final HouseInfoAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        // The view is looked up once and used twice: cast into the activity's field and given a
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_split_rent, "field 'btnSplitRent' and method 'onClick'");
        target.btnSplitRent = Utils.castView(view, R.id.btn_split_rent, "field 'btnSplitRent'", TextView.class);
        viewBtnSplitRent = view;
        // Debouncing drops a click that arrives while another is still being handled, so a quick
        // double tap on a button sends only one onClick to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_rent, "field 'btnAllRent' and method 'onClick'");
        target.btnAllRent = Utils.castView(view, R.id.btn_all_rent, "field 'btnAllRent'", TextView.class);
        viewBtnAllRent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rent-way row is bound only as a field, with no click handler; showSellMode hides it
        // through this reference.
        target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rl_rent_way, "field 'rlRentWay'", RelativeLayout.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
        target.edtHouseTitle = Utils.findRequiredViewAsType(source, R.id.edt_house_title, "field 'edtHouseTitle'", CleanEditText.class);
        // The tv_house_style id is bound to the field named tvHouseType, so renaming either side
        // must keep this pairing.
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseType'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        // The rows and the back arrow have no field in the activity; only their listeners are set,
        // and the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_live, "method 'onClick'");
        viewRlLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_floor, "method 'onClick'");
        viewRlFloor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow goes through the same onClick, where it finishes the activity instead of
        // calling the presenter.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_house_style, "method 'onClick'");
        viewRlHouseStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fields below can still be
        // nulled after the repeat-call guard is armed.
        HouseInfoAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field means any use of them after unbinding fails with a null
        // reference instead of touching a detached view.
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
        target.edtHouseTitle = null;
        target.tvHouseType = null;
        target.etArea = null;

        // Each listener is removed and then its reference dropped, so no view keeps the activity
        // reachable through a click handler.
        viewBtnSplitRent.setOnClickListener(null);
        viewBtnSplitRent = null;
        viewBtnAllRent.setOnClickListener(null);
        viewBtnAllRent = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewRlLive.setOnClickListener(null);
        viewRlLive = null;
        viewRlFloor.setOnClickListener(null);
        viewRlFloor = null;
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
        viewRlHouseStyle.setOnClickListener(null);
        viewRlHouseStyle = null;
    }
}
