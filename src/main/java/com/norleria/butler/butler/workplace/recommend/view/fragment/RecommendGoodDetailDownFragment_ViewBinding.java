/*
 * Attaches the detail fragment's web view and spacer view from the inflated layout, and detaches
 * them again. The constructor finds both by id, typing the web view as DragWebView and leaving the
 * spacer a plain View. unbind nulls the fragment reference before the fields, and calling it twice
 * throws.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.recommend.widget.DragWebView;

public class RecommendGoodDetailDownFragment_ViewBinding implements Unbinder {
    private RecommendGoodDetailDownFragment target;

    public RecommendGoodDetailDownFragment_ViewBinding(RecommendGoodDetailDownFragment target, View source) {
        this.target = target;

        target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webView, "field 'detailWebView'", DragWebView.class);
        // Only the presence of the spacer is required; no type check applies to it.
        target.viewHolder = Utils.findRequiredView(source, R.id.view_holder, "field 'viewHolder'");
    }

    @Override
    public void unbind() {
        RecommendGoodDetailDownFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailWebView = null;
        target.viewHolder = null;
    }
}
