package com.prilania.cysdk.beans;

/**
 * The kind of view an action event happened on.
 */
public class ViewInfo {
    public String type;

    public String getType() {
        return type;
    }
}
