/*
 * Bundles a city id, a server community id and a user id, and the constructor sets all three.
 */
package com.norleria.butler.butler.workplace.bean.houseinfomanager;

public class CYIOBean {
    public CYIOBean(String cityId, String serverCommunityId, int uid) {
        CityId = cityId;
        this.uid = uid;
        ServerCommunityId = serverCommunityId;
    }

    public String CityId;
    public int uid;
    public String ServerCommunityId;
}
