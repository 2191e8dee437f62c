/*
 * Declares a class with no fields or methods.
 */
package com.norleria.butler.butler.msg.bean;

public class GroupAvater {
}
