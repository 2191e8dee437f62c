/*
 * Plain holder for one ordered item; prices are strings, while counts and sku are ints.
 */
package com.norleria.butler.butler.order.bean;

public class OrderGoodBean {
    public String img;
    public String name;
    public int num;
    public String price;
    public String goodsId;
    public String goodsName;
    public String goodsPrice;
    public int refundNum;
    public int sku;
    public String norleriaPrice;
    public String goods_big_img;
}
