/*
 * Binds HouseInfoEditTagActivity's views: a title, two RoundButtons, a RecyclerView and a
 * MultipleStateFrameLayout go into the activity's fields. Cancel, submit and the back arrow all
 * call the activity's onViewClicked(View). The three clicked views are held here so unbind() can
 * remove their listeners; unbind() also clears the activity fields and may be called only once.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public final class HouseInfoEditTagActivity_ViewBinding implements Unbinder {

    private HouseInfoEditTagActivity target;
    private View btnCancelView;
    private View btnSubmitView;
    private View titleBarBackArrowView;

    public HouseInfoEditTagActivity_ViewBinding(HouseInfoEditTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoEditTagActivity_ViewBinding(HouseInfoEditTagActivity target, View source) {
        this.target = target;

        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // The id btn_cancel fills the field btnJustSave, and btn_submit fills btnSaveAndUpToShelf.
        // Both share one handler, so onViewClicked has to separate them by the view's id.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnJustSave' and method 'onViewClicked'");
        target.btnJustSave = Utils.castView(view, R.id.btn_cancel, "field 'btnJustSave'", RoundButton.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSaveAndUpToShelf' and method 'onViewClicked'");
        target.btnSaveAndUpToShelf = Utils.castView(view, R.id.btn_submit, "field 'btnSaveAndUpToShelf'", RoundButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.multipleStateFrame = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrame'", MultipleStateFrameLayout.class);
        // The back arrow gets a listener but no field, so titleBarBackArrowView is the only
        // reference kept to it.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HouseInfoEditTagActivity target = this.target;
        // A second unbind throws here. The field is cleared before any other work, so later calls
        // fail the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.btnJustSave = null;
        target.btnSaveAndUpToShelf = null;
        target.rvContainer = null;
        target.multipleStateFrame = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
    }
}
