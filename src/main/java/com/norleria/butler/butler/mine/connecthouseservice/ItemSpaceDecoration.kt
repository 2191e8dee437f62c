/*
 * Adds a 10 dp gap above every item in a RecyclerView, including the first. The gap is converted
 * to pixels through DisplayUtils each time offsets are measured.
 */
package com.norleria.butler.butler.mine.connecthouseservice

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.norleria.butler.common.utils.DisplayUtils

/**
 * describe: RecyclerView 间距
 */
class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = DisplayUtils.dpToPx(10f)
    }
}
