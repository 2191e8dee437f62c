/*
 * Connects the views in the layout to the fields of BaggageStorageQueryActivity and sends their
 * clicks and search-field touches to the activity's onClick and onTouch. The constructor looks up
 * each view by id from the given root view. It casts a view to the field type and keeps every view
 * that has a listener in its own field. unbind clears both the activity fields and those listeners
 * and drops the target reference. A second call to unbind throws.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.annotation.SuppressLint;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class BaggageStorageQueryActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here is how a repeated unbind is
     * detected.
     */
    private BaggageStorageQueryActivity target;
    /**
     * Kept only so that unbind can remove the listener again; the nine fields after it follow the
     * same pattern.
     */
    private View viewEdtSearchContacts;
    private View viewImgBackBtn;
    private View viewTvBackBtn;
    private View viewTvTitleName;
    private View viewTvTitleName2;
    private View viewTvServiceCenter;
    private View viewTvServiceCenter2;
    private View viewImgArrow;
    private View viewImgArrow2;
    private View viewCardAddBtn;

    /**
     * Uses the window's decor view as the root for the lookups, so the activity's content must
     * already be set.
     */
    public BaggageStorageQueryActivity_ViewBinding(BaggageStorageQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    public BaggageStorageQueryActivity_ViewBinding(final BaggageStorageQueryActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails at once with the quoted description if the id is missing from the
        // layout, so a renamed view breaks binding instead of leaving a field null.
        view = Utils.findRequiredView(source, R.id.tv_back_btn, "field 'tvBackBtn' and method 'onClick'");
        target.tvBackBtn = Utils.castView(view, R.id.tv_back_btn, "field 'tvBackBtn'", TextView.class);
        this.viewTvBackBtn = view;
        // ButterKnife's debouncing listener ignores a second click that comes before the next
        // frame, so a double tap cannot, for example, open two new-record screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back_btn, "field 'imgBackBtn' and method 'onClick'");
        target.imgBackBtn = Utils.castView(view, R.id.img_back_btn, "field 'imgBackBtn'", ImageView.class);
        this.viewImgBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name2, "field 'tvTitleName2' and method 'onClick'");
        target.tvTitleName2 = Utils.castView(view, R.id.tv_title_name2, "field 'tvTitleName2'", TextView.class);
        this.viewTvTitleName2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_center2, "field 'tvServiceCenter2' and method 'onClick'");
        target.tvServiceCenter2 = Utils.castView(view, R.id.tv_service_center2, "field 'tvServiceCenter2'", TextView.class);
        this.viewTvServiceCenter2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow2, "field 'imgArrow2' and method 'onClick'");
        target.imgArrow2 = Utils.castView(view, R.id.img_arrow2, "field 'imgArrow2'", ImageView.class);
        this.viewImgArrow2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The top bar, divider line, collapsing layout, app bar, list, refresh layout and state
        // layout are bound as fields only, with no listeners attached.
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName' and method 'onClick'");
        target.tvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        this.viewTvTitleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
        target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
        this.viewTvServiceCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow, "field 'imgArrow' and method 'onClick'");
        target.imgArrow = Utils.castView(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        this.viewImgArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coLayout = Utils.findRequiredViewAsType(source, R.id.co_layout, "field 'coLayout'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.edt_search_contacts, "field 'edtSearchContacts' and method 'onTouch'");
        target.edtSearchContacts = Utils.castView(view, R.id.edt_search_contacts, "field 'edtSearchContacts'", CleanEditText.class);
        this.viewEdtSearchContacts = view;
        // The touch listener returns the activity's own onTouch result, so the field's normal
        // touch handling goes on as that method allows.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        // The add card is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.card_add_btn, "method 'onClick'");
        this.viewCardAddBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaggageStorageQueryActivity target = this.target;
        // Unbinding twice is treated as an error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the view fields lets the views be freed after unbind. Any later use of them in
        // the activity throws a NullPointerException.
        target.tvBackBtn = null;
        target.imgBackBtn = null;
        target.tvTitleName2 = null;
        target.tvServiceCenter2 = null;
        target.imgArrow2 = null;
        target.rlTopBar = null;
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
        // Removing each listener breaks the link from the view back to the activity, which the
        // anonymous listeners hold through the captured target.
        viewTvBackBtn.setOnClickListener(null);
        viewTvBackBtn = null;
        viewImgBackBtn.setOnClickListener(null);
        viewImgBackBtn = null;
        viewTvTitleName2.setOnClickListener(null);
        viewTvTitleName2 = null;
        viewTvServiceCenter2.setOnClickListener(null);
        viewTvServiceCenter2 = null;
        viewImgArrow2.setOnClickListener(null);
        viewImgArrow2 = null;
        viewTvTitleName.setOnClickListener(null);
        viewTvTitleName = null;
        viewTvServiceCenter.setOnClickListener(null);
        viewTvServiceCenter = null;
        viewImgArrow.setOnClickListener(null);
        viewImgArrow = null;
        viewEdtSearchContacts.setOnTouchListener(null);
        viewEdtSearchContacts = null;
        viewCardAddBtn.setOnClickListener(null);
        viewCardAddBtn = null;
    }
}
