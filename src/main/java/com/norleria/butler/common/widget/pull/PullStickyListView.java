package com.norleria.butler.common.widget.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The load-more list of the wallet's flow pages, whose adapters mark their section rows.
 */
public class PullStickyListView extends PullFreshListView {

    /**
     * An adapter whose rows of some positions are section headers.
     */
    public interface StickyListAdapter {
        boolean isItemViewTypePinned(int position);
    }

    public PullStickyListView(Context context) {
        super(context);
    }

    public PullStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
