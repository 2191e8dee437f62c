/*
 * Declares an empty class with no fields or methods.
 */
package com.norleria.butler.butler.msg.utils;

public class TempHelper {
}
