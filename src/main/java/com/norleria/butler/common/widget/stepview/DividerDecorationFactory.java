package com.norleria.butler.common.widget.stepview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds item decorations for RecyclerViews: a divider line under each row (vertical lists) or
 * beside each column (horizontal), with margins, or plain space between rows.
 */
public class DividerDecorationFactory {

    public static class Builder {
        private int height = 1;
        private int color = 0xFFEEEEEE;
        private int leftMargin;
        private int rightMargin;
        private int orientation = 1;
        private boolean showLast = true;
        private boolean showLastSet;
        private boolean showFirst;
        private int space = -1;
        private boolean includeEdge;

        public Builder setDividerHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setHeight(int height) {
            return setDividerHeight(height);
        }

        public Builder dividerHeight(int height) {
            return setDividerHeight(height);
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setLeftMargin(int margin) {
            this.leftMargin = margin;
            return this;
        }

        public Builder setMarginLeft(int margin) {
            return setLeftMargin(margin);
        }

        public Builder leftMargin(int margin) {
            return setLeftMargin(margin);
        }

        public Builder setRightMargin(int margin) {
            this.rightMargin = margin;
            return this;
        }

        /**
         * 1 (vertical list): lines under rows; 0: lines beside columns.
         */
        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * false: no divider after the last row.
         */
        public Builder setShowLast(boolean showLast) {
            this.showLast = showLast;
            this.showLastSet = true;
            return this;
        }

        public Builder showLastDivider(boolean showLast) {
            return setShowLast(showLast);
        }

        public Builder setDrawLastDivider(boolean showLast) {
            return setShowLast(showLast);
        }

        public Builder setIncludeLast(boolean showLast) {
            return setShowLast(showLast);
        }

        public Builder setShowLastLine(boolean showLast) {
            return setShowLast(showLast);
        }

        public Builder setShowLastDivider(boolean showLast) {
            return setShowLast(showLast);
        }

        /**
         * true: a divider above the first row too.
         */
        public Builder setShowFirstDivider(boolean showFirst) {
            this.showFirst = showFirst;
            return this;
        }

        /**
         * Empty space between rows instead of a line.
         */
        public Builder setSpace(int space) {
            this.space = space;
            return this;
        }

        /**
         * With a space: true also puts it before the first and after the last row.
         */
        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new Divider(this);
        }
    }

    private static class Divider extends RecyclerView.ItemDecoration {
        private final Builder b;
        private final Paint paint = new Paint();

        Divider(Builder builder) {
            this.b = builder;
            paint.setColor(builder.color);
        }

        private void drawBefore(Canvas c, RecyclerView parent, View child) {
            if (b.orientation == 0) {
                c.drawRect(child.getLeft() - b.height, child.getTop(), child.getLeft(), child.getBottom(), paint);
            } else {
                c.drawRect(parent.getPaddingLeft() + b.leftMargin, child.getTop() - b.height,
                        parent.getWidth() - parent.getPaddingRight() - b.rightMargin, child.getTop(), paint);
            }
        }

        private int gap() {
            return b.space >= 0 ? b.space : b.height;
        }

        private boolean isLast(View view, RecyclerView parent) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            boolean last = isLast(view, parent);
            // With a space and no explicit showLast, the last row's space follows includeEdge.
            boolean showLast = b.space >= 0 && !b.showLastSet ? b.includeEdge : b.showLast;
            int after = last && !showLast && !(b.space >= 0 && b.includeEdge) ? 0 : gap();
            boolean first = parent.getChildAdapterPosition(view) == 0;
            int before = first && (b.space >= 0 ? b.includeEdge : b.showFirst) ? gap() : 0;
            if (b.orientation == 0) {
                outRect.set(before, 0, after, 0);
            } else {
                outRect.set(0, before, 0, after);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (b.space >= 0) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (isLast(child, parent) && !b.showLast) {
                    continue;
                }
                if (b.showFirst && parent.getChildAdapterPosition(child) == 0) {
                    drawBefore(c, parent, child);
                }
                if (b.orientation == 0) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + b.height, child.getBottom(), paint);
                } else {
                    c.drawRect(parent.getPaddingLeft() + b.leftMargin, child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight() - b.rightMargin, child.getBottom() + b.height, paint);
                }
            }
        }
    }
}
