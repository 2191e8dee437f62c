/*
 * Links the fields of PublishTradePartTwoActivity to views found under a root view. Four views get
 * debounced click listeners: the back arrow, the house-style row, the viewing-time row and the
 * next button, which call backClick, getHouseStyleClick, selectLookTime and nextClick. Each
 * clickable view is kept in a field of this class, so unbind can remove its listener after
 * clearing every activity field. The lookups throw if an id is missing, so the layout must already
 * be in place. unbind is allowed once.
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

public class PublishTradePartTwoActivity_ViewBinding implements Unbinder {
    private PublishTradePartTwoActivity target;

    /**
     * One field for each clickable view, used only to remove its listener in unbind.
     */
    private View backArrowView;
    private View houseStyleView;
    private View lookTimeView;
    private View nextView;

    public PublishTradePartTwoActivity_ViewBinding(PublishTradePartTwoActivity target) {
        // The decor view is the search root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradePartTwoActivity_ViewBinding(final PublishTradePartTwoActivity target, View source) {
        this.target = target;

        View view;
        // Looked up untyped first, so the same view can be stored for unbind and then cast for the
        // activity field.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseStyle'", TextView.class);
        target.ivRightArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow1, "field 'ivRightArrow1'", ImageView.class);
        // The whole row, not just its text or arrow, receives the tap that opens the house-type
        // picker.
        view = Utils.findRequiredView(source, R.id.rl_house_style, "field 'rlHouseStyle' and method 'getHouseStyleClick'");
        target.rlHouseStyle = Utils.castView(view, R.id.rl_house_style, "field 'rlHouseStyle'", RelativeLayout.class);
        houseStyleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getHouseStyleClick();
            }
        });
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
        target.ivRightArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow2, "field 'ivRightArrow2'", ImageView.class);
        // Tapping this row only asks the presenter for times; the dialog opens later, when the
        // presenter calls back.
        view = Utils.findRequiredView(source, R.id.rl_look_time, "field 'rlLookTime' and method 'selectLookTime'");
        target.rlLookTime = Utils.castView(view, R.id.rl_look_time, "field 'rlLookTime'", RelativeLayout.class);
        lookTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectLookTime();
            }
        });
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        // From here the local variable holds the next button; the earlier views are already saved
        // in their own fields.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        // Debouncing stops a double tap from starting step three twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishTradePartTwoActivity target = this.target;
        // A second call throws, so unbind must be called exactly once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call still sees the binding as used even if this one throws
        // part way through.
        this.target = null;

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvHouseStyle = null;
        target.ivRightArrow1 = null;
        target.rlHouseStyle = null;
        target.etArea = null;
        target.rlArea = null;
        target.tvLookTime = null;
        target.ivRightArrow2 = null;
        target.rlLookTime = null;
        target.edtRemark = null;
        target.tvWordCount = null;
        target.btnNext = null;

        // Each of the four anonymous listeners captures the activity, so each must be cleared to
        // drop that reference from its view.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        houseStyleView.setOnClickListener(null);
        houseStyleView = null;
        lookTimeView.setOnClickListener(null);
        lookTimeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
