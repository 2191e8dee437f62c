/*
 * Holds one pie chart slice; PieChartAdapter reads its name, its value as a number string, and its
 * color.
 */
package com.norleria.butler.butler.mine.wallet.bean;

public class PieChartBean {
    public String name;
    public String value;
    public int color;

    public String total;
    public int userLevel;
}
