/*
 * ArrayList that calls its subclass's onDataChanged after each add or addAll, so a list view can
 * refresh when items arrive. Only these four add methods notify; set, remove and clear go straight
 * to ArrayList.
 */
package com.norleria.butler.butler.msg.utils;

import java.util.ArrayList;
import java.util.Collection;

public abstract class DataSource<T> extends ArrayList<T> {
    public DataSource() {
        super();
    }

    public DataSource(int capacity) {
        super(capacity);
    }

    @Override
    public boolean add(T object) {
        boolean result = super.add(object);
        onDataChanged();
        return result;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        onDataChanged();
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        // Notifies even when the collection is empty and nothing was added.
        boolean result = super.addAll(collection);
        onDataChanged();
        return result;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {

        boolean result = super.addAll(index, collection);
        onDataChanged();
        return result;
    }

    /**
     * Clearing does not call onDataChanged, unlike the add methods.
     */
    @Override
    public void clear() {
        super.clear();
    }

    public abstract void onDataChanged();
}
