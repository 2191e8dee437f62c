// Stand-in for SwipeMenuListView (com.yju.swipemenu.SwipeMenuListView), which no registry serves: a ListView whose
// rows carry a menu of buttons (built by the SwipeMenuCreator) that a left swipe on the row reveals and a right
// swipe hides; a tap on a button tells the OnMenuItemClickListener the row and button, and closes the menu unless
// the listener returns true.
package com.yju.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchPosition = pointToPosition((int) downX, (int) downY);
        }
        return super.onInterceptTouchEvent(ev) || swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipe(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** A mostly horizontal move past the touch slop opens (leftwards) or closes (rightwards) the row's menu. */
    private boolean swipe(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && touchPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                swiping = true;
                View row = getChildAt(touchPosition - getFirstVisiblePosition());
                if (row != null && row.getTag() instanceof SwipeMenu) {
                    closeMenus();
                    ((ViewGroup) row).getChildAt(1).setVisibility(dx < 0 ? VISIBLE : GONE);
                }
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            boolean wasSwiping = swiping;
            swiping = false;
            return wasSwiping;
        }
        return swiping;
    }

    private void closeMenus() {
        for (int k = 0; k < getChildCount(); k++) {
            View row = getChildAt(k);
            if (row.getTag() instanceof SwipeMenu) {
                ((ViewGroup) row).getChildAt(1).setVisibility(GONE);
            }
        }
    }

    /** Wraps each row of the given adapter with its menu. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            View content;
            if (convertView instanceof LinearLayout && convertView.getTag() instanceof SwipeMenu) {
                row = (LinearLayout) convertView;
                View oldContent = row.getChildAt(0);
                content = adapter.getView(position, oldContent, row);
                if (content != oldContent) {
                    row.removeViewAt(0);
                    row.addView(content, 0, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
                row.removeViewAt(1);
            } else {
                row = new LinearLayout(getContext());
                content = adapter.getView(position, null, row);
                row.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            final SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            row.setTag(menu);
            row.addView(menuView(menu, position), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            return row;
        }

        private View menuView(final SwipeMenu menu, final int position) {
            LinearLayout menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            for (int index = 0; index < menu.getMenuItems().size(); index++) {
                final int itemIndex = index;
                SwipeMenuItem item = menu.getMenuItems().get(index);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                if (item.getBackground() != 0) {
                    button.setBackgroundResource(item.getBackground());
                }
                button.setOnClickListener(v -> {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, itemIndex);
                    if (!keepOpen) {
                        menuView.setVisibility(GONE);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            return menuView;
        }
    }

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
