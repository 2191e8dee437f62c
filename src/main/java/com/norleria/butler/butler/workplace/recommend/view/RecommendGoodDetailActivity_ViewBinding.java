/*
 * Connects RecommendGoodDetailActivity to its layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields, and wires three clickable views to the
 * activity's @OnClick methods. The clickable views are kept in this object so that unbind can
 * detach their listeners after nulling every view field on the activity. A binding may be unbound
 * only once.
 */
package com.norleria.butler.butler.workplace.recommend.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.DragLayout;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class RecommendGoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that null is how a second unbind is detected.
     */
    private RecommendGoodDetailActivity target;

    /**
     * These three are held only so unbind can remove their click listeners.
     */
    private View imgToTopView;
    private View backArrowView;
    private View confirmBtnView;

    public RecommendGoodDetailActivity_ViewBinding(RecommendGoodDetailActivity target) {
        // Uses the window's decor view as the root when searching for ids.
        this(target, target.getWindow().getDecorView());
    }

    public RecommendGoodDetailActivity_ViewBinding(final RecommendGoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain every id bound below.
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", DragLayout.class);
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvNewBonus = Utils.findRequiredViewAsType(source, R.id.tv_new_bonus, "field 'tvNewBonus'", TextView.class);
        target.tvOldBonus = Utils.findRequiredViewAsType(source, R.id.tv_old_bonus, "field 'tvOldBonus'", TextView.class);
        target.llBottomItem = Utils.findRequiredViewAsType(source, R.id.ll_bottom_item, "field 'llBottomItem'", LinearLayout.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        // A view that has both a field and a click method is found once, cast into the field and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.img_to_top, "field 'imgToTop' and method 'onBackToTopIconClick'");
        target.imgToTop = Utils.castView(view, R.id.img_to_top, "field 'imgToTop'", ImageView.class);
        imgToTopView = view;
        // DebouncingOnClickListener forwards to onBackToTopIconClick and ignores further clicks
        // until it re-enables itself through a posted runnable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackToTopIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'imgBackArrow' and method 'onBackArrowClick'");
        target.imgBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'imgBackArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackArrowClick();
            }
        });
        target.flRecommendGoodDetailDown = Utils.findRequiredViewAsType(source, R.id.fl_recommend_good_detail_down, "field 'flRecommendGoodDetailDown'", FrameLayout.class);
        target.flRecommendGoodDetailTop = Utils.findRequiredViewAsType(source, R.id.fl_recommend_good_detail_top, "field 'flRecommendGoodDetailTop'", FrameLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        // The confirm button has no field, only its click method.
        view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onRecommendBtnClick'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecommendBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendGoodDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dragLayout = null;
        target.titleBarName = null;
        target.topPanelView = null;
        target.tvNewBonus = null;
        target.tvOldBonus = null;
        target.llBottomItem = null;
        target.statusBarView = null;
        target.imgToTop = null;
        target.imgBackArrow = null;
        target.flRecommendGoodDetailDown = null;
        target.flRecommendGoodDetailTop = null;
        target.multipleStateLayout = null;

        // The listeners are removed so these views no longer call into the activity once it is
        // unbound.
        imgToTopView.setOnClickListener(null);
        imgToTopView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
