/*
 * Serializable holder for one house's url, community, id, picture, price, room, area and share
 * type, all as plain strings.
 */
package com.norleria.butler.butler.workplace.bean.community;

import java.io.Serializable;

public class CommunityHouseDetailBean implements Serializable {
    public String url;

    public String community;
    public String id;


    public String pic;

    public String price;
    public String room;
    public String area;

    public String shareType;
}
