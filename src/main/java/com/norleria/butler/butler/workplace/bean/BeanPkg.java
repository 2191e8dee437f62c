/*
 * Empty class with no fields or methods.
 */
package com.norleria.butler.butler.workplace.bean;

public class BeanPkg {
}
