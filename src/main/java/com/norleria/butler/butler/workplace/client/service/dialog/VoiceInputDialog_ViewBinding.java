/*
 * Binds a VoiceInputDialog's views and click handling with ButterKnife. The constructor looks up
 * six views by id, stores them in the dialog's fields, and routes clicks on the cancel and confirm
 * buttons to the dialog's single onClick method. It keeps its own references to the two clickable
 * views so that unbind can detach their listeners after clearing the dialog's fields, and unbind
 * works only once.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class VoiceInputDialog_ViewBinding implements Unbinder {
    private VoiceInputDialog target;
    private View cancelBtnView;
    private View confirmBtnView;

    public VoiceInputDialog_ViewBinding(VoiceInputDialog target) {
        // Looks the views up under the dialog window's decor view, so the dialog's content must
        // already be in place or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public VoiceInputDialog_ViewBinding(final VoiceInputDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
        target.imgMic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'imgMic'", ImageView.class);
        target.tvVoiceResult = Utils.findRequiredViewAsType(source, R.id.tv_voice_result, "field 'tvVoiceResult'", TextView.class);
        // Both buttons forward to the same target.onClick, which has to tell them apart by view
        // id; the listeners capture target, which is why the parameter is final.
        view = Utils.findRequiredView(source, R.id.tv_cancel_btn, "field 'tvCancelBtn' and method 'onClick'");
        target.tvCancelBtn = Utils.castView(view, R.id.tv_cancel_btn, "field 'tvCancelBtn'", TextView.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn' and method 'onClick'");
        target.tvConfirmBtn = Utils.castView(view, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceInputDialog target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgLoading = null;
        target.imgMic = null;
        target.tvVoiceResult = null;
        target.tvCancelBtn = null;
        target.tvConfirmBtn = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the two
        // views no longer reference it.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
