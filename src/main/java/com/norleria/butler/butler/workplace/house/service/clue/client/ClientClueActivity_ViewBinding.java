/*
 * Connects a ClientClueActivity to its layout. The constructor looks up fourteen views by id into
 * the activity's fields and gives six clickable views a listener that forwards each click to
 * onViewClicked; unbind reverses both steps. The clicked views are also kept in private fields, so
 * unbind can detach their listeners even where the activity has no field for the view.
 */
package com.norleria.butler.butler.workplace.house.service.clue.client;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class ClientClueActivity_ViewBinding implements Unbinder {
    private ClientClueActivity target;

    /**
     * Click targets held only so that unbind can detach their listeners; three of them have no
     * matching activity field.
     */
    private View viewConfirmBtn;
    private View viewTypeRentHouse;
    private View viewTypeTradeHouse;
    private View viewBackArrow;
    private View viewCommunitySelect;
    private View viewApartmentTypeSelect;

    public ClientClueActivity_ViewBinding(ClientClueActivity target) {
        // When no source view is given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClientClueActivity_ViewBinding(final ClientClueActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or, for typed lookups, when the view
        // has another class, so the layout must match these ids.
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.edtConnectName = Utils.findRequiredViewAsType(source, R.id.edt_connect_name, "field 'edtConnectName'", EditText.class);
        target.edtConnectMobile = Utils.findRequiredViewAsType(source, R.id.edt_connect_mobile, "field 'edtConnectMobile'", EditText.class);
        target.edtBudgetStart = Utils.findRequiredViewAsType(source, R.id.edt_budget_start, "field 'edtBudgetStart'", EditText.class);
        target.edtBudgetEnd = Utils.findRequiredViewAsType(source, R.id.edt_budget_end, "field 'edtBudgetEnd'", EditText.class);
        target.tvBudgetUnit = Utils.findRequiredViewAsType(source, R.id.tv_budget_unit, "field 'tvBudgetUnit'", TextView.class);
        target.tvApartmentType = Utils.findRequiredViewAsType(source, R.id.tv_apartment_type, "field 'tvApartmentType'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        // The confirm button is found once, then cast to RoundButton for the field and also
        // registered for clicks; the description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onViewClicked'");
        target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", RoundButton.class);
        viewConfirmBtn = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by
        // the previous click has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_rent_house, "field 'tvTypeRentHouse' and method 'onViewClicked'");
        target.tvTypeRentHouse = Utils.castView(view, R.id.tv_type_rent_house, "field 'tvTypeRentHouse'", RoundButton.class);
        viewTypeRentHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_trade_house, "field 'tvTypeTradeHouse' and method 'onViewClicked'");
        target.tvTypeTradeHouse = Utils.castView(view, R.id.tv_type_trade_house, "field 'tvTypeTradeHouse'", RoundButton.class);
        viewTypeTradeHouse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // The top line needs no cast because its field is a plain View.
        target.viewTopLine = Utils.findRequiredView(source, R.id.view, "field 'viewTopLine'");
        // The back arrow, community row and apartment row are bound for clicks only; the activity
        // keeps no field for them.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
        viewBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community_select, "method 'onViewClicked'");
        viewCommunitySelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apartment_type_select, "method 'onViewClicked'");
        viewApartmentTypeSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClientClueActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referencing these views after unbind.
        target.tvCommunityName = null;
        target.edtConnectName = null;
        target.edtConnectMobile = null;
        target.edtBudgetStart = null;
        target.edtBudgetEnd = null;
        target.tvBudgetUnit = null;
        target.tvApartmentType = null;
        target.tvWordCount = null;
        target.edtRemark = null;
        target.tvConfirmBtn = null;
        target.tvTypeRentHouse = null;
        target.tvTypeTradeHouse = null;
        target.titleBarName = null;
        target.viewTopLine = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewTypeRentHouse.setOnClickListener(null);
        viewTypeRentHouse = null;
        viewTypeTradeHouse.setOnClickListener(null);
        viewTypeTradeHouse = null;
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
        viewCommunitySelect.setOnClickListener(null);
        viewCommunitySelect = null;
        viewApartmentTypeSelect.setOnClickListener(null);
        viewApartmentTypeSelect = null;
    }
}
