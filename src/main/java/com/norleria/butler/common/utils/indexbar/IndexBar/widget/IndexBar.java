package com.norleria.butler.common.utils.indexbar.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.common.utils.PinyinHelper;
import com.norleria.butler.common.utils.indexbar.IndexBar.IndexItem.SortableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The letter bar beside a list: touching a letter scrolls the list to the first row of that
 * letter and shows the letter in the hint view. setSourceData sorts the rows in place by the
 * pinyin of their targets, "#" rows last.
 */
public class IndexBar extends View {

    public static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private List<String> indexLetters = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<? extends SortableItem> sourceData;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private TextView pressedShowTextView;
    private int headerViewCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter; hidden when the finger lifts.
     */
    public IndexBar setPressedShowTextView(TextView view) {
        this.pressedShowTextView = view;
        return this;
    }

    public IndexBar setShowTextView(TextView view) {
        return setPressedShowTextView(view);
    }

    /**
     * true: the bar lists only the letters the rows have; false: always A to Z and "#".
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Rows above the data (list headers): positions are shifted by this count.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setSourceData(List<? extends SortableItem> data) {
        this.sourceData = data;
        if (data != null) {
            for (SortableItem item : data) {
                String pinyin = PinyinHelper.getInstance().toPinyin(item.getTarget()).toUpperCase(Locale.ROOT);
                item.setIndexPinyin(pinyin);
                String first = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                item.setIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            Collections.sort(data, new Comparator<SortableItem>() {
                @Override
                public int compare(SortableItem a, SortableItem b) {
                    boolean aHash = "#".equals(a.getIndexTag());
                    boolean bHash = "#".equals(b.getIndexTag());
                    if (aHash != bHash) {
                        return aHash ? 1 : -1;
                    }
                    return a.getIndexPinyin().compareTo(b.getIndexPinyin());
                }
            });
            if (needRealIndex) {
                List<String> letters = new ArrayList<>();
                for (SortableItem item : data) {
                    if (!letters.contains(item.getIndexTag())) {
                        letters.add(item.getIndexTag());
                    }
                }
                indexLetters = letters;
            }
        }
        requestLayout();
        return this;
    }

    public List<String> getIndexLetters() {
        return indexLetters;
    }

    /**
     * The list position (headers counted) of the first row under the letter; -1 when none has it.
     */
    public int getPositionByTag(String tag) {
        if (sourceData != null) {
            for (int i = 0; i < sourceData.size(); i++) {
                if (tag.equals(sourceData.get(i).getIndexTag())) {
                    return i + headerViewCount;
                }
            }
        }
        return -1;
    }

    /**
     * The letter under a touch at y; the letters share the height inside the padding evenly.
     */
    public String getLetterAt(float y) {
        if (indexLetters.isEmpty() || getHeight() == 0) {
            return null;
        }
        int index = (int) ((y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom()) * indexLetters.size());
        return indexLetters.get(Math.max(0, Math.min(indexLetters.size() - 1, index)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String letter = getLetterAt(event.getY());
                if (letter != null) {
                    pressedIndex = indexLetters.indexOf(letter);
                    if (pressedShowTextView != null) {
                        pressedShowTextView.setVisibility(VISIBLE);
                        pressedShowTextView.setText(letter);
                    }
                    int position = getPositionByTag(letter);
                    if (position != -1 && layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
                break;
            default:
                pressedIndex = -1;
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexLetters.isEmpty()) {
            return;
        }
        float cellHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexLetters.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexLetters.size(); i++) {
            paint.setFakeBoldText(i == pressedIndex);
            float baseline = getPaddingTop() + cellHeight * i + cellHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexLetters.get(i), getWidth() / 2f, baseline, paint);
        }
    }
}
