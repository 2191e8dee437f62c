/*
 * Binds the community dialog's close button, expandable list and confirm button under the given
 * root view. Taps on the two buttons are routed to the dialog's onClick(View). A missing id makes
 * the required lookup throw. unbind() is one-shot: it nulls the three view fields on the dialog
 * and detaches both listeners so they no longer hold the dialog.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.view;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SelectPublishCommunityDialog_ViewBinding implements Unbinder {
    private SelectPublishCommunityDialog target;

    private View viewClose;
    private View viewConfirm;

    public SelectPublishCommunityDialog_ViewBinding(final SelectPublishCommunityDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list gets no click binding here; the dialog installs its own group and child
        // listeners on it in initListener.
        target.epdlvSelectCommnity = Utils.findRequiredViewAsType(source, R.id.epdlv_select_commnity, "field 'epdlvSelectCommnity'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPublishCommunityDialog target = this.target;
        // A repeated unbind fails here rather than reaching the already-nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.epdlvSelectCommnity = null;
        target.btnConfirm = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
