package com.prilania.cysdk.beans;

/**
 * Marks a view for the collector (EventCollector.tagView); type 1 is a tagged view.
 */
public class ViewTag {
    public int type;
}
