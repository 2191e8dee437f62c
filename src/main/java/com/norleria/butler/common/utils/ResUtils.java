package com.norleria.butler.common.utils;

public class ResUtils {

    public static String getString(int stringId) {
        return ResourceUtils.getString(stringId);
    }
}
