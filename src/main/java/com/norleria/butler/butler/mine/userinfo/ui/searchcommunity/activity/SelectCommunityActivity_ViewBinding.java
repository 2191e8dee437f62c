/*
 * Connects SelectCommunityActivity's annotated fields and click handlers to views in its layout,
 * and undoes that in unbind. The constructor looks up each view by id, failing if one is missing
 * or of the wrong type, and wraps clicks on the city label and back arrow in debouncing listeners
 * that call onChooseCityBtnClick and onClick. The two clickable views are kept so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.norleria.butler.butler.mine.userinfo.ui.searchcommunity.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
    private SelectCommunityActivity target;

    private View communityCityView;
    private View backArrowView;

    public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
        // Without an explicit source view, lookups run against the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCommunityActivity_ViewBinding(final SelectCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // One lookup serves both the field and the click handler; the description string is used
        // in the error if the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_community_city, "field 'tvCommunityCity' and method 'onChooseCityBtnClick'");
        target.tvCommunityCity = Utils.castView(view, R.id.tv_community_city, "field 'tvCommunityCity'", TextView.class);
        communityCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseCityBtnClick();
            }
        });
        target.edtFilterText = Utils.findRequiredViewAsType(source, R.id.edt_filter_text, "field 'edtFilterText'", CleanEditText.class);
        target.prtListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_listview, "field 'prtListView'", PullToRefreshListView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCommunityActivity target = this.target;
        // A second unbind call throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.tvCommunityCity = null;
        target.edtFilterText = null;
        target.prtListView = null;

        communityCityView.setOnClickListener(null);
        communityCityView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
