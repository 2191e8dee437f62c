/*
 * Interface for list items that carry a group tag and a band flag.
 */
package com.norleria.butler.common.utils.indexbar.suspension;

public interface Suspensible {
    String getSuspensionTag();
    boolean isShowSuspension();
}
