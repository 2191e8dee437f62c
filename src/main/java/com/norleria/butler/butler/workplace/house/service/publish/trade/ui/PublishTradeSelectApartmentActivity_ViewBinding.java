/*
 * Wires the apartment-selection activity's views. Each required view is looked up under a root
 * view and stored in the activity's fields, and clicks on four views go to the activity's single
 * onClick(View) handler. Construction must happen after the layout is inflated, because each
 * lookup throws when its id is absent. unbind() undoes this once: it nulls the activity's view
 * fields and detaches the click listeners. The four saved view references exist only so unbind can
 * reach the listeners it set.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PublishTradeSelectApartmentActivity_ViewBinding implements Unbinder {
    private PublishTradeSelectApartmentActivity target;

    private View viewNoUnit;
    private View viewBackArrow;
    private View viewContent;
    private View viewOk;

    public PublishTradeSelectApartmentActivity_ViewBinding(PublishTradeSelectApartmentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradeSelectApartmentActivity_ViewBinding(final PublishTradeSelectApartmentActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // Bound without a cast, so any View type in the layout is accepted for this field.
        target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
        target.edtFloor = Utils.findRequiredViewAsType(source, R.id.edt_floor, "field 'edtFloor'", EditText.class);
        target.edtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'edtUnit'", EditText.class);
        // One lookup serves both the field and the click binding, and the description names both
        // so an error for a missing view says which binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_no_unit, "field 'ivNoUnit' and method 'onClick'");
        target.ivNoUnit = Utils.castView(view, R.id.iv_no_unit, "field 'ivNoUnit'", ImageView.class);
        viewNoUnit = view;
        // ButterKnife's debouncing listener filters rapid repeat taps, so a double tap normally
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNoUnit = Utils.findRequiredViewAsType(source, R.id.tv_no_unit, "field 'tvNoUnit'", TextView.class);
        target.edtRoom = Utils.findRequiredViewAsType(source, R.id.edt_room, "field 'edtRoom'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_ok, "field 'btnNext'", Button.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back arrow and content container get click handling only, and no activity field
        // holds them, so the saved local reference is the only one kept.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        viewBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PublishTradeSelectApartmentActivity target = this.target;
        // A second unbind call fails here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.viewLine = null;
        target.edtFloor = null;
        target.edtUnit = null;
        target.ivNoUnit = null;
        target.tvNoUnit = null;
        target.edtRoom = null;
        target.btnNext = null;

        // Clearing each listener drops the anonymous class's captured reference to the activity as
        // target.
        viewNoUnit.setOnClickListener(null);
        viewNoUnit = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
        viewContent.setOnClickListener(null);
        viewContent = null;
    }
}
