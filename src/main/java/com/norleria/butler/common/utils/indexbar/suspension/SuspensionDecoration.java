/*
 * Draws group title bands in a RecyclerView and pins the current group's title at the top. For
 * each group's first item, getItemOffsets reserves titleHeight pixels above it and onDraw paints
 * the band with its tag into that gap. onDrawOver paints a header for the first visible item's tag
 * over everything. As that group's last item scrolls away, the header shifts up so the next band
 * seems to push it out. Each layout position is reduced by headerViewCount before it indexes data,
 * so data must follow the adapter's rows after its headers.
 */
package com.norleria.butler.common.utils.indexbar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.norleria.butler.common.utils.DisplayUtils;

import java.util.List;

/**
 * 悬停的分组标题
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read on every layout and draw pass, so it must stay in step with the rows the adapter shows.
     */
    private List<? extends Suspensible> data;
    private Paint paint;
    /**
     * Band height in pixels, used both as the reserved gap and as the pinned header's height.
     */
    private int titleHeight;
    /**
     * These colours are static, so all instances share them.
     */
    private static int overlayBgColor = Color.LTGRAY;
    private static int itemBgColor = Color.WHITE;
    private static int overlayTextColor = Color.DKGRAY;
    private static int itemTextColor = Color.DKGRAY;
    private static int textSize;
    private Rect textRect;
    /**
     * Number of adapter rows before the data; they map to negative indices and get no band.
     */
    private int headerViewCount = 0;
    private int textPaddingLeft = DisplayUtils.dpToPx(20.0F);
    private LayoutInflater inflater;
    private String tagPlaceholder = "";



    public SuspensionDecoration(Context context, List<? extends Suspensible> data) {
        this.data = data;
        this.paint = new Paint();
        this.textRect = new Rect();
        // 30dp converted to pixels with the screen density; setTitleHeight later takes a raw pixel
        // value.
        this.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        this.inflater = LayoutInflater.from(context);
    }




    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setData(List<? extends Suspensible> data) {
        this.data = data;
        return this;
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - getHeaderViewCount();
            // Header rows come out negative and rows past the data come out too large; both are
            // skipped, as are items that don't show a band.
            if (data == null || data.isEmpty() || position > data.size() -1 || position < 0
                    || !data.get(position).isShowSuspension()) {
                continue;
            }
            if (position > -1) {
                // A band goes only above a group's first item: position 0, or an item whose
                // non-null tag differs from the previous one. getItemOffsets uses the same test to
                // make room, so the two must stay matched.
                if (position == 0) {
                    drawSuspensionTag(c, left, right, child, params, position);
                } else {
                    if (data.get(position).getSuspensionTag() != null && !data.get(position).getSuspensionTag().equals(data.get(position - 1).getSuspensionTag())) {
                        drawSuspensionTag(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    /**
     * Paints into the gap getItemOffsets left, from titleHeight above the child's top margin down
     * to that margin.
     */
    private void drawSuspensionTag(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {

        //为每个分组增加 标题
        paint.setColor(itemBgColor);
        c.drawRect(left, child.getTop() - params.topMargin - titleHeight, right, child.getTop() - params.topMargin, paint);
        paint.setColor(SuspensionDecoration.itemTextColor);
        paint.getTextBounds(data.get(position).getSuspensionTag(),0,data.get(position).getSuspensionTag().length(),textRect);
        // The baseline sits (titleHeight/2 - textHeight/2) above the band's bottom, which centres
        // the text: with titleHeight 90 and text 40 high it is 25 above the bottom, leaving 25
        // above the text too.
        c.drawText(data.get(position).getSuspensionTag(), child.getPaddingLeft() + textPaddingLeft,
                child.getTop() - params.topMargin - (titleHeight / 2 - textRect.height() / 2), paint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Requires a LinearLayoutManager; the first visible item decides which tag is pinned.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - getHeaderViewCount();
        if (data == null || data.isEmpty() || position > data.size() -1 || position < 0) {
            return;
        }
        if (data.get(position).isShowSuspension()) {
            String tag = data.get(position).getSuspensionTag();
            View child = parent.findViewHolderForLayoutPosition(position + getHeaderViewCount()).itemView;


            boolean flag=false;
            // If the first visible item ends its group and its bottom (top + height) is above
            // titleHeight, the header moves up by the difference: top -50 and height 120 give a
            // bottom of 70, so with titleHeight 90 it shifts by -20.
            if ((position + 1) < data.size()) {
                if (tag != null && !tag.equals(data.get(position + 1).getSuspensionTag())) {
                    //组内最后一个view进入了header
                    Log.d("", "onDrawOver() called with: c = [" + child.getTop()+"");
                    if (child.getHeight() + child.getTop() < titleHeight) {
                        // The canvas is saved only when translated, and flag makes the restore
                        // match that save.
                        c.save();
                        flag=true;
                        c.translate(0, child.getHeight() + child.getTop() - titleHeight);
                    }
                }
            }
            paint.setColor(overlayBgColor);
            // Drawn in onDrawOver, so it covers the items beneath it; the text x uses the child's
            // padding to line up with the bands.
            c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + titleHeight, paint);
            paint.setColor(overlayTextColor);
            paint.getTextBounds(tag,0,tag.length(),textRect);
            c.drawText(tag, child.getPaddingLeft() + textPaddingLeft, parent.getPaddingTop() + titleHeight - (titleHeight / 2 - textRect.height() / 2), paint);
            if(flag){
            c.restore();
            }
        }
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves titleHeight above the same items onDraw gives a band; all other items keep a
        // zero offset.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - getHeaderViewCount();

        if (data == null || data.isEmpty() || position > data.size() -1
             ) {
            return;
        }
        if (position > -1 ) {
            Suspensible bean = data.get(position);
            if(bean.isShowSuspension()) {

                if (position == 0) {
                    outRect.set(0, titleHeight, 0, 0);
                } else {
                    if (bean.getSuspensionTag() != null && !bean.getSuspensionTag().equals(data.get(position - 1).getSuspensionTag())) {
                        outRect.set(0, titleHeight, 0, 0);
                    }
                }
            }
        }
    }
}
