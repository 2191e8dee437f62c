/*
 * Holds one chief's image and name. The renovation list and detail beans keep lists of these.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

public class ChiefsBean {

    public String img;
    public String name;
}
