/*
 * Plain holder for one logistics line: a title, a time as text and a status code.
 */
package com.norleria.butler.butler.order.bean;

public class OrderLogisticBean {
    
    public String title;
    public String time;
    public int status;
    
}
