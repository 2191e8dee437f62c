/*
 * Connects PublishTradePartTwoActivity to its layout by looking up each bound view by id,
 * assigning it to the matching field, and wiring the four clickable views to the activity's
 * handlers. unbind undoes this by clearing every field and listener, and it may be called only
 * once. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PublishTradePartTwoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to reject a second call.
     */
    private PublishTradePartTwoActivity target;

    /**
     * Clicked views are kept separately so unbind can detach their listeners after the target
     * fields are cleared; the next button has no field at all.
     */
    private View viewBackArrow;
    private View viewHouseStyle;
    private View viewLookTime;
    private View viewNext;

    public PublishTradePartTwoActivity_ViewBinding(PublishTradePartTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishTradePartTwoActivity_ViewBinding(final PublishTradePartTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        viewBackArrow = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // Kept as a plain View, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvHouseStyle = Utils.findRequiredViewAsType(source, R.id.tv_house_style, "field 'tvHouseStyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_house_style, "field 'rlHouseStyle' and method 'getHouseStyleClick'");
        target.rlHouseStyle = Utils.castView(view, R.id.rl_house_style, "field 'rlHouseStyle'", RelativeLayout.class);
        viewHouseStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getHouseStyleClick();
            }
        });
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.tvLookTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'tvLookTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_look_time, "field 'rlLookTime' and method 'selectLookTime'");
        target.rlLookTime = Utils.castView(view, R.id.rl_look_time, "field 'rlLookTime'", RelativeLayout.class);
        viewLookTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLookTime();
            }
        });
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        // btn_next is bound only for its click and never assigned to a field.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        PublishTradePartTwoActivity target = this.target;
        // A second unbind fails loudly instead of clearing an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvHouseStyle = null;
        target.rlHouseStyle = null;
        target.etArea = null;
        target.rlArea = null;
        target.tvLookTime = null;
        target.rlLookTime = null;
        target.edtRemark = null;
        target.tvWordCount = null;

        // Listeners are removed through the kept references, since these views may outlive the
        // binding.
        viewBackArrow.setOnClickListener(null);
        viewBackArrow = null;
        viewHouseStyle.setOnClickListener(null);
        viewHouseStyle = null;
        viewLookTime.setOnClickListener(null);
        viewLookTime = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
