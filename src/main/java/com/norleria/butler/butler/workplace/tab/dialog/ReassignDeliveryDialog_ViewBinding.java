/*
 * Connects ReassignDeliveryDialog to its inflated layout. The constructor finds each required view
 * by id and stores it in the dialog's non-private fields, then attaches debounced click listeners
 * that forward btn_cancel, ll_content, rl_parent and btn_submit taps to onCancel, onClick,
 * onClickParent and onSubmit. The four clicked views are kept so unbind can detach their listeners
 * and drop the references. unbind may run once; after it, the dialog's view fields are null.
 */
package com.norleria.butler.butler.workplace.tab.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;

public class ReassignDeliveryDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ReassignDeliveryDialog target;

    private View viewCancel;
    private View viewContent;
    private View viewParent;
    private View viewSubmit;

    public ReassignDeliveryDialog_ViewBinding(final ReassignDeliveryDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the
        // member in that error message.
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'v'");
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", CommonTabLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.llBottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rlServiceTabLayout = Utils.findRequiredView(source, R.id.rl_service_tab_layout, "field 'rlServiceTabLayout'");
        // One local view variable is reused for each clickable view, and each is also saved in its
        // own field for unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onClickParent'");
        viewParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickParent();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        ReassignDeliveryDialog target = this.target;
        // A second call fails with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.statusBar = null;
        target.serviceTabLayout = null;
        target.tvTitle = null;
        target.tvSelectTime = null;
        target.llBottom = null;
        target.rvList = null;
        target.rlServiceTabLayout = null;

        // The listeners are removed so the views no longer hold the dialog through the anonymous
        // classes.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewContent.setOnClickListener(null);
        viewContent = null;
        viewParent.setOnClickListener(null);
        viewParent = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
