/*
 * A ListView set up for single choice, with no dividers, a transparent selector and a white
 * background. It forwards each row click to an optional callback as the adapter's item at that
 * position, cast to DATA.
 */
package com.norleria.butler.butler.workplace.recommend.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendItemClickCallback;

/**
 * Only support single listView;
 */

public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {

    /**
     * DATA RELATIVE
     */
    private BasicAdapter<DATA> adapter;
    private RecommendItemClickCallback<DATA> itemCallback;


    /**
     * INIT
     */
    public SingleListView(Context context, AttributeSet attrs) {
        // Both constructors apply the same setup, whether the view is created from XML or with a
        // style attribute.
        super(context, attrs);
        setupList(context);
    }

    public SingleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupList(context);
    }

    private void setupList(Context context) {
        // In single-choice mode the ListView itself keeps at most one row checked.
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setDivider(null);
        setDividerHeight(0);
        // The transparent selector hides the pressed-row highlight.
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(this);
    }

    /**
     * IMPLEMENT TOOLS
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // callback;
        @SuppressWarnings("unchecked")
        DATA item = (DATA) parent.getItemAtPosition(position);
        // With no callback set, a click only updates the ListView's own choice state.
        if (itemCallback != null) {
            itemCallback.onItemClick(view, item);
        }

    }
}
