/*
 * Wraps a tab position in a public int field, which the constructor sets.
 */
package com.norleria.butler.common.utils.tab;

import com.norleria.butler.base.GenericPlaceholder;

public class TabIndexItem extends GenericPlaceholder<Integer> {
    public TabIndexItem(int index) {
        this.index = index;
    }

    public int index;
}
