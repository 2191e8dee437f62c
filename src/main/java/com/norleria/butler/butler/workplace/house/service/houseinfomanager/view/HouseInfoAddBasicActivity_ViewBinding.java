/*
 * Connects a HouseInfoAddBasicActivity to the views in its layout: the constructor looks up each
 * view by id, stores it in a field of the activity, and puts a debounced click listener on nine of
 * them. Each of those listeners forwards to the activity's single onClick(View), which tells the
 * sources apart by view. unbind undoes the work, clearing the activity's fields and removing the
 * listeners. It must be called at most once per binding, since a second call throws.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public final class HouseInfoAddBasicActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind; null means the bindings have already been cleared.
     */
    private HouseInfoAddBasicActivity target;
    /**
     * These references to clickable views exist only so unbind can remove their listeners. The
     * back arrow and house style layout are kept only here, since the activity has no field for
     * them.
     */
    private View splitRentButton;
    private View allRentButton;
    private View editNextButton;
    private View nextButton;
    private View liveLayout;
    private View floorLayout;
    private View cancelButton;
    private View titleBarBackArrow;
    private View houseStyleLayout;

    public HouseInfoAddBasicActivity_ViewBinding(HouseInfoAddBasicActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoAddBasicActivity_ViewBinding(final HouseInfoAddBasicActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or the view is not of the requested
        // type, and the quoted text names the field in that error.
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvSelectedCommunity = Utils.findRequiredViewAsType(source, R.id.tv_selected_community, "field 'tvSelectedCommunity'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        // The description names both the field and onClick because this one view supplies the
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_split_rent, "field 'btnSplitRent' and method 'onClick'");
        target.btnSplitRent = Utils.castView(view, R.id.btn_split_rent, "field 'btnSplitRent'", RoundButton.class);
        splitRentButton = view;
        // ButterKnife's debouncing listeners share one enable flag, so a second click on any bound
        // view before the flag is reset on the next frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_rent, "field 'btnAllRent' and method 'onClick'");
        target.btnAllRent = Utils.castView(view, R.id.btn_all_rent, "field 'btnAllRent'", RoundButton.class);
        allRentButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRentWay = Utils.findRequiredViewAsType(source, R.id.rl_rent_way, "field 'rlRentWay'", RelativeLayout.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        // The field names do not match the ids here: btn_submit fills btnEditNext. Likewise
        // tv_house_style fills tvHouseType and ll_cancel_submit fills llEditNext.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnEditNext' and method 'onClick'");
        target.btnEditNext = Utils.castView(view, R.id.btn_submit, "field 'btnEditNext'", RoundButton.class);
        editNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundButton.class);
        nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceDw = Utils.findRequiredViewAsType(source, R.id.tv_price_dw, "field 'tvPriceDw'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseType'", TextView.class);
        target.tvHouseInfoType = Utils.findRequiredViewAsType(source, R.id.tv_house_info_type, "field 'tvHouseInfoType'", TextView.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_live, "field 'rlLive' and method 'onClick'");
        target.rlLive = Utils.castView(view, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
        liveLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_floor, "field 'rlFloor' and method 'onClick'");
        target.rlFloor = Utils.castView(view, R.id.rl_floor, "field 'rlFloor'", RelativeLayout.class);
        floorLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEditNext = Utils.findRequiredViewAsType(source, R.id.ll_cancel_submit, "field 'llEditNext'", LinearLayout.class);
        target.rlRent = Utils.findRequiredViewAsType(source, R.id.rl_rent, "field 'rlRent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", RoundButton.class);
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back arrow is looked up only to attach the click listener; it is not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        titleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_house_style, "method 'onClick'");
        houseStyleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so any later call sees
        // null and throws instead of clearing twice.
        HouseInfoAddBasicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the view tree after
        // unbinding.
        target.multipleStateLayout = null;
        target.titleBarName = null;
        target.view = null;
        target.tvSelectedCommunity = null;
        target.tvHouse = null;
        target.btnSplitRent = null;
        target.btnAllRent = null;
        target.rlRentWay = null;
        target.edtPrice = null;
        target.btnEditNext = null;
        target.btnNext = null;
        target.tvPrice = null;
        target.tvPriceDw = null;
        target.tvHouseType = null;
        target.tvHouseInfoType = null;
        target.etArea = null;
        target.rlLive = null;
        target.rlFloor = null;
        target.llEditNext = null;
        target.rlRent = null;
        target.btnCancel = null;

        // Each anonymous listener captures the activity, so clearing the listeners stops the views
        // from keeping the activity reachable. This loop dereferences the stored views, so it
        // relies on the constructor having finished.
        splitRentButton.setOnClickListener(null);
        splitRentButton = null;
        allRentButton.setOnClickListener(null);
        allRentButton = null;
        editNextButton.setOnClickListener(null);
        editNextButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
        liveLayout.setOnClickListener(null);
        liveLayout = null;
        floorLayout.setOnClickListener(null);
        floorLayout = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        titleBarBackArrow.setOnClickListener(null);
        titleBarBackArrow = null;
        houseStyleLayout.setOnClickListener(null);
        houseStyleLayout = null;
    }
}
