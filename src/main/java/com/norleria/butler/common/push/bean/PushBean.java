/*
 * Response model for the push subscribe request made by PushRegistrar.
 */
package com.norleria.butler.common.push.bean;

public class PushBean {

    public String code;

}
