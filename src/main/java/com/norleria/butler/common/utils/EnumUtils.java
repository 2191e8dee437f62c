/*
 * Looks up an enum constant by its ordinal; an out-of-range ordinal throws.
 */
package com.norleria.butler.common.utils;

public class EnumUtils {
    
    public static <T> T getEnumConstant(Class<T> clazz, int type) {
        return clazz.getEnumConstants()[type];
    }
}
