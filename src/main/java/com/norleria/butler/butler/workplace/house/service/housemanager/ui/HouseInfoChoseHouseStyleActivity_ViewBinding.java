/*
 * Connects HouseInfoChoseHouseStyleActivity's back arrow and confirm button to its backClick and
 * btnClick methods. The constructor finds each view by id and sets a click listener on it. It
 * keeps both views so that unbind can later detach the listeners and drop the references. The
 * activity has no view fields, so the only binding work is attaching and clearing these two
 * listeners.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class HouseInfoChoseHouseStyleActivity_ViewBinding implements Unbinder {
    private HouseInfoChoseHouseStyleActivity target;

    /**
     * The bound views are kept only so that unbind can remove their listeners.
     */
    private View viewTitleBarBackArrow;
    private View viewBtnOk;

    public HouseInfoChoseHouseStyleActivity_ViewBinding(HouseInfoChoseHouseStyleActivity target) {
        // When only the activity is passed in, its window's decor view becomes the root that is
        // searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoChoseHouseStyleActivity_ViewBinding(final HouseInfoChoseHouseStyleActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names this description if the layout has no
        // view with this id, so a missing button shows up at bind time rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
        viewTitleBarBackArrow = view;
        // DebouncingOnClickListener lets through only the first of several clicks that arrive in
        // quick succession, so a fast double tap calls backClick or btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btnClick'");
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws, and clearing target first marks the
        // bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
