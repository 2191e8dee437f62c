/*
 * Binds the views of EquipmentQueryActivity from a root view into the activity's fields and wires
 * its click and touch handlers, implementing the ButterKnife Unbinder contract. The constructor
 * looks up each id, casts it to the field's type and keeps the found View for each of the eight
 * clickable views and the search field. Those kept views let unbind detach their listeners later.
 * Clicks go through a debouncing wrapper to the activity's single onClick, and touches on the
 * search field go to onTouch. unbind clears every bound field and listener and may run only once.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

/**
 * target is non-null from construction until unbind, and unbind uses it to detect a second call.
 */
public class EquipmentQueryActivity_ViewBinding implements Unbinder {
    /**
     * The nine View fields below keep only the views that received a listener, so unbind can
     * remove those listeners.
     */
    private EquipmentQueryActivity target;

    private View tvBackBtnView;
    private View imgBackBtnView;
    private View tvServiceCenter2View;
    private View tvTitleNameView;
    private View tvServiceCenterView;
    private View imgArrowView;
    private View tvTitleName2View;
    private View imgArrow2View;
    private View edtSearchContactsView;

    /**
     * Uses the window's decor view as the search root, so every id must be present in the
     * activity's inflated layout.
     */
    public EquipmentQueryActivity_ViewBinding(EquipmentQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    public EquipmentQueryActivity_ViewBinding(final EquipmentQueryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back_btn, "field 'tvBackBtn' and method 'onClick'");
        target.tvBackBtn = Utils.castView(view, R.id.tv_back_btn, "field 'tvBackBtn'", TextView.class);
        tvBackBtnView = view;
        // The debouncing wrapper filters rapid repeat clicks before forwarding them. All eight
        // clickable views share the same target.onClick and are told apart there by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
        target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
        imgBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name2, "field 'tvTitleName2' and method 'onClick'");
        target.tvTitleName2 = Utils.castView(view, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
        tvTitleName2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
        target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
        tvServiceCenter2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'");
        target.imgArrow2 = Utils.castView(view, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
        imgArrow2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewLine is typed as a plain View, so no cast is needed, and it gets no listener, so it
        // is not kept for unbind.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onClick'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        tvTitleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
        target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
        tvServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onClick'");
        target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout containers and list are looked up and cast in one step, and none of them gets
        // a listener.
        target.coLayout = Utils.findRequiredViewAsType(source, R.id.co_layout, "field 'coLayout'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.edt_search_contacts, "field 'edtSearchContacts' and method 'onTouch'");
        target.edtSearchContacts = Utils.castView(view, R.id.edt_search_contacts, "field 'edtSearchContacts'", CleanEditText.class);
        edtSearchContactsView = view;
        // A plain touch listener is used, not a debounced one, so every event, including
        // ACTION_DOWN, reaches onTouch.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The activity's return value is passed through; since onTouch returns false, the
                // field still handles the touch.
                return target.onTouch(v, event);
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    }

    @Override
    public void unbind() {
        EquipmentQueryActivity target = this.target;
        // A second call fails here because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first, then the listeners are removed from the kept
        // views.
        target.tvBackBtn = null;
        target.imgBackBtn = null;
        target.tvTitleName2 = null;
        target.tvServiceCenter2 = null;
        target.imgArrow2 = null;
        target.viewLine = null;
        target.tvTitleName = null;
        target.tvServiceCenter = null;
        target.imgArrow = null;
        target.coLayout = null;
        target.edtSearchContacts = null;
        target.appBar = null;
        target.rvContainer = null;
        target.swipeRefreshLayout = null;
        target.multipleStateLayout = null;

        // Each listener is detached before the reference is dropped; the kept views are non-null
        // until this point because the constructor always sets them.
        tvBackBtnView.setOnClickListener(null);
        tvBackBtnView = null;
        imgBackBtnView.setOnClickListener(null);
        imgBackBtnView = null;
        tvServiceCenter2View.setOnClickListener(null);
        tvServiceCenter2View = null;
        tvTitleNameView.setOnClickListener(null);
        tvTitleNameView = null;
        tvServiceCenterView.setOnClickListener(null);
        tvServiceCenterView = null;
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
        tvTitleName2View.setOnClickListener(null);
        tvTitleName2View = null;
        imgArrow2View.setOnClickListener(null);
        imgArrow2View = null;
        // The search field is cleared through setOnTouchListener because it was wired for touch,
        // not click.
        edtSearchContactsView.setOnTouchListener(null);
        edtSearchContactsView = null;
    }
}
