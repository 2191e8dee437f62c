/*
 * Links the views of the third publish step to the fields of PublishTradePartThreeActivity, looked
 * up by id under a root view, and sends taps on the back arrow and the next button to backClick
 * and nextClick. The constructor must run after the activity's layout has been set, because each
 * required lookup throws if its id is absent. unbind undoes the work: it nulls the activity's
 * fields and detaches both click listeners. It can run only once per binding.
 */
package com.norleria.butler.butler.workplace.house.service.publish.trade.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PublishTradePartThreeActivity_ViewBinding implements Unbinder {
    private PublishTradePartThreeActivity target;

    /**
     * Kept only so unbind can detach the listener; the typed reference lives on the activity as
     * titleBarBackArrow.
     */
    private View backArrowView;
    private View nextView;

    public PublishTradePartThreeActivity_ViewBinding(PublishTradePartThreeActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's current content.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradePartThreeActivity_ViewBinding(final PublishTradePartThreeActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife puts in the exception message when the id is
        // not found, naming both the field and the click method.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps triggers
        // backClick once, not several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // Bound as a plain View with no cast, so any widget type under that id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        target.rlFloor = Utils.findRequiredViewAsType(source, R.id.rl_floor, "field 'rlFloor'", RelativeLayout.class);
        // The local view variable is reused here; the back-arrow view was already saved in
        // backArrowView, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishTradePartThreeActivity target = this.target;
        // A second unbind throws instead of doing nothing; callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a throw part way through still leaves the
        // binding marked as used.
        this.target = null;

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.etContactName = null;
        target.rlLive = null;
        target.etContactPhone = null;
        target.rlFloor = null;
        target.btnNext = null;

        // The anonymous listeners capture the activity, so they are removed here; otherwise the
        // views would keep it reachable.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
