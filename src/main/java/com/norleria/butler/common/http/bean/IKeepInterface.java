/*
 * Empty marker interface, implemented by BaseHttpBean and BaseHttpResultBean.
 */
package com.norleria.butler.common.http.bean;

public interface IKeepInterface {
}
