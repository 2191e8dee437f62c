/*
 * Holds a status int and a result with one house record of a contact: the house itself, and
 * key/value pairs for residence date, residence status and ownership. The result extends
 * BaseHttpResultBean and is Serializable; its nested classes do not implement Serializable.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.io.Serializable;
import java.util.List;

public class HousingInfoEditBean implements Serializable{

    public int apistatus;
    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean implements Serializable{

        /**
         * Typed as Object, unlike the String address in ClientInfoBean's house entries.
         */
        public Object address;
        public int id;
        public ResidenceDateBean residenceDate;
        public HouseBean house;
        public int houseId;
        public int isLoan;
        public ResidenceStatusBean residenceStatus;
        public long lastDecorationDate;
        public HouseOwnershipBean houseOwnership;
        public int contactId;

        public static class ResidenceDateBean {

            public int key;
            public String value;
        }

        public static class HouseBean {

            /**
             * Typed as Object, so any JSON value is accepted.
             */
            public Object name;
            public int id;
            public String cityName;
            public String building;
            public int cityId;
            public String communityName;
            public String unit;
            /**
             * An unbound wildcard list, so elements are read only as Object.
             */
            public List<?> nextLevel;
        }

        public static class ResidenceStatusBean {

            public int key;
            public String value;
        }

        public static class HouseOwnershipBean {

            public int key;
            public String value;
        }
    }
}
