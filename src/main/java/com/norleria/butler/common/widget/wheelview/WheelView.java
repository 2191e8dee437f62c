package com.norleria.butler.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the app's own select dialogs: it takes its text style from its adapter, does not
 * cycle unless told to, and tells its changing listeners of every change of the current item.
 */
public class WheelView extends com.norleria.butler.common.widget.contrarywind.view.WheelView {

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        setTextSize(adapter.getTextSize());
        setTextColorCenter(adapter.getTextColor());
        setLabel(adapter.getLabel());
        setAdapter(adapter);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    @Override
    public void setCurrentItem(int index) {
        int old = getCurrentItem();
        super.setCurrentItem(index);
        notifyChanged(old, getCurrentItem());
    }

    @Override
    protected void onItemChangedByUser(int old, int now) {
        notifyChanged(old, now);
    }

    private void notifyChanged(int old, int now) {
        if (old != now) {
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, now);
            }
        }
    }
}
