/*
 * Connects PublishTradeSelectApartmentActivity to its layout by looking up each bound view by id
 * and assigning it to the matching field. Four clickable views all route to the activity's single
 * onClick, which switches on the view id. unbind clears the fields and listeners and may be called
 * only once. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class PublishTradeSelectApartmentActivity_ViewBinding implements Unbinder {
    private PublishTradeSelectApartmentActivity target;

    /**
     * Kept so unbind can remove the listeners; the back arrow and the content area have no field
     * in the activity.
     */
    private View viewNoUnit;
    private View viewOk;
    private View viewBackArrow;
    private View viewContent;

    public PublishTradeSelectApartmentActivity_ViewBinding(PublishTradeSelectApartmentActivity target) {
        // Uses the window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradeSelectApartmentActivity_ViewBinding(final PublishTradeSelectApartmentActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
        target.edtFloor = Utils.findRequiredViewAsType(source, R.id.edt_floor, "field 'edtFloor'", EditText.class);
        target.edtUnit = Utils.findRequiredViewAsType(source, R.id.edt_unit, "field 'edtUnit'", EditText.class);
        // Lookup throws if the id is absent; the text names the field and method for that message.
        view = Utils.findRequiredView(source, R.id.iv_no_unit, "field 'ivNoUnit' and method 'onClick'");
        target.ivNoUnit = Utils.castView(view, R.id.iv_no_unit, "field 'ivNoUnit'", ImageView.class);
        viewNoUnit = view;
        // Debouncing drops rapid repeat clicks; the clicked view is forwarded so onClick can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNoUnit = Utils.findRequiredViewAsType(source, R.id.tv_no_unit, "field 'tvNoUnit'", TextView.class);
        target.edtRoom = Utils.findRequiredViewAsType(source, R.id.edt_room, "field 'edtRoom'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_ok, "field 'btnNext'", RoundButton.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for the click, with no field assigned.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        viewBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The content area takes clicks only so a tap on empty space reaches onClick and hides the
        // keyboard.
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
        // Rejects a second unbind.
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

        // Detaches each click listener through the kept reference, then drops that reference.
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
