package com.norleria.butler.common.utils;

/**
 * Callers still naming StringUtils2 reach StringUtils' members through it.
 */
public class StringUtils2 extends StringUtils {
}
