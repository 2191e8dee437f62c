/*
 * Wires HouseInfoChoseApartmentTypeActivity to its layout. The constructor looks up each view by
 * id under a root view and stores the typed views in the activity's fields. It routes six
 * clickable views to the activity's single onViewClicked(View) handler, which must tell them apart
 * by the view it receives. Those six views are also kept in this object's own fields so that
 * unbind() can detach their listeners. Binding needs the activity's content view to be in place
 * first, and unbind() may run only once; afterwards the activity's bound fields are null.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public final class HouseInfoChoseApartmentTypeActivity_ViewBinding implements Unbinder {

    private HouseInfoChoseApartmentTypeActivity target;
    /**
     * These view references exist only so unbind() can remove the listeners. Three of them (back
     * arrow, confirm, upload row) have no matching field on the activity, so these are the only
     * references held to those views.
     */
    private View imgSelectedView;
    private View imgDelView;
    private View imgUploadApartmentTypePicView;
    private View titleBarBackArrowView;
    private View tvBtnConfirmView;
    private View llUploadApartmentTypePicView;

    public HouseInfoChoseApartmentTypeActivity_ViewBinding(HouseInfoChoseApartmentTypeActivity target) {
        // Searching starts from the window's decor view, so every id must already be in the
        // inflated content view. The two-argument form lets a caller pass a different root.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoChoseApartmentTypeActivity_ViewBinding(HouseInfoChoseApartmentTypeActivity target, View source) {
        this.target = target;

        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // findRequiredView fails with an error quoting the given description when the id is
        // absent. A layout missing any of these ids therefore breaks at construction instead of
        // leaving a null field.
        View view = Utils.findRequiredView(source, R.id.img_selected, "field 'imgSelected' and method 'onViewClicked'");
        target.imgSelected = Utils.castView(view, R.id.img_selected, "field 'imgSelected'", ImageView.class);
        imgSelectedView = view;
        // The listener is debounced: quick repeat taps are ignored until the previous click has
        // been handled, so one fast double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is named imgDel but the layout id is image_del, so both names must change
        // together when either is renamed.
        view = Utils.findRequiredView(source, R.id.image_del, "field 'imgDel' and method 'onViewClicked'");
        target.imgDel = Utils.castView(view, R.id.image_del, "field 'imgDel'", ImageView.class);
        imgDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_upload_apartment_type_pic, "field 'imgUploadApartmentTypePic' and method 'onViewClicked'");
        target.imgUploadApartmentTypePic = Utils.castView(view, R.id.img_upload_apartment_type_pic, "field 'imgUploadApartmentTypePic'", ImageView.class);
        imgUploadApartmentTypePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvApartmentTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_apartment_type_info, "field 'tvApartmentTypeInfo'", TextView.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        // This is a click-only binding: the view is found and given a listener but is not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onViewClicked'");
        tvBtnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload_apartment_type_pic, "method 'onViewClicked'");
        llUploadApartmentTypePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HouseInfoChoseApartmentTypeActivity target = this.target;
        // A second call throws instead of doing nothing. target is nulled before the clearing
        // starts, so every later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.imgSelected = null;
        target.imgDel = null;
        target.imgUploadApartmentTypePic = null;
        target.tvApartmentTypeInfo = null;
        target.rvContainer = null;

        // Detaching the listeners stops these views from holding the anonymous listeners, which
        // reach the activity through target.
        imgSelectedView.setOnClickListener(null);
        imgSelectedView = null;
        imgDelView.setOnClickListener(null);
        imgDelView = null;
        imgUploadApartmentTypePicView.setOnClickListener(null);
        imgUploadApartmentTypePicView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
        tvBtnConfirmView.setOnClickListener(null);
        tvBtnConfirmView = null;
        llUploadApartmentTypePicView.setOnClickListener(null);
        llUploadApartmentTypePicView = null;
    }
}
