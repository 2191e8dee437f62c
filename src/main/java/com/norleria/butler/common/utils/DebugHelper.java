package com.norleria.butler.common.utils;

/**
 * 开发程序中调试工具类
 *
 */
public class DebugHelper {
    /**
     * 检查文本是否为空
     *
     * @param text
     */
    public static void validateText(String text) {
        // The result is not used; the call only evaluates the check.
        StringUtils.isEmpty(text);
    }

    /**
     * 手动忽略某些变量
     *
     * @param object
     */
    public static void ignore(Object object) {
        //no need any operate
    }
}
