/*
 * Declares an empty generic class with no fields or methods.
 */
package com.norleria.butler.base;

public class GenericPlaceholder<T> {

}
