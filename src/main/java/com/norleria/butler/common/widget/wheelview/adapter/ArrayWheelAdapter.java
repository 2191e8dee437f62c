package com.norleria.butler.common.widget.wheelview.adapter;

import android.content.Context;

import com.norleria.butler.common.widget.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A list as the items of a WheelView, with the text style the wheel draws them in.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {

    private final List<T> items;
    private int textSize = 16;
    private int textColor = 0xFF585858;
    private String emptyText = "";
    private String label;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.items = items;
    }

    /**
     * @param textSize in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * What an item without text shows.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setEmptyItem(String emptyItem) {
        setEmptyText(emptyItem);
    }

    /**
     * Text the wheel shows beside the middle item, e.g. a unit.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        Object item = index >= 0 && index < getItemsCount() ? items.get(index) : null;
        return item == null || String.valueOf(item).isEmpty() ? emptyText : item;
    }

    @Override
    public int indexOf(Object item) {
        return items == null ? -1 : items.indexOf(item);
    }
}
