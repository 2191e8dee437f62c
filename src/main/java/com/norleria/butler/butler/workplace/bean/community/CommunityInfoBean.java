/*
 * Describes one community as a BaseHttpBean subclass. result carries scalar attributes plus nested
 * location data (geo, with a plate of province, city and district), price sections, props and two
 * picture lists. Nothing here computes, and every value is read straight from the public fields.
 * Several counts and rates are strings rather than numbers, so callers must parse them before any
 * arithmetic.
 */
package com.norleria.butler.butler.workplace.bean.community;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CommunityInfoBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public int activetime;
        public int cat1;
        public int cat2;
        public int cat3;
        public String city;
        public int cityCode;
        public String closedDeveloper;
        /**
         * completionTime and completionTimeEnd are longs while creadate is a String, so the two
         * kinds of time need different handling.
         */
        public long completionTime;
        public long completionTimeEnd;
        public String coverPicture;
        public String creadate;
        public int creatorId;
        public int cost_type;
        public int dict_status;
        public int gid;
        public int greeningRates;
        public String houseManager;
        public int houseUsage;
        public int id;
        public String intra;
        /**
         * is_complete is a boolean while whetherClosed below is an int, so each flag must be
         * tested by its own type.
         */
        public boolean is_complete;
        public int level;
        public String managerPhone;
        public int maxMembers;
        public int members;
        public String name;
        public int needPay;
        public int parkingCount;
        public int parkingCountUnderground;
        public String parkingFeeOverground;
        public String parkingFeeUnderground;
        public String parkingRatesOne;
        public String parkingRatesTwo;
        public String phone_400;
        public String phone_400_extension;
        public String phone_transfer;
        public int planHouseholdCount;
        public double plotratio;
        public String propertyFeeRate;
        public String propertyRight;
        public int recommendDegree;
        public int rent_number;
        public String rent_rate;
        public int rented_number;
        public int role;
        public String sales_rate;
        public int sell_number;
        public String serial_name;
        public String serial_number;
        public String settings;
        public int sold_number;
        public int status;
        public int totalBuildingCount;
        public String tradingOwnership;
        public String villaType;
        public int whetherClosed;
        /**
         * The two picture lists use different element types, and GroupHousePictureListBean has a
         * long gid while GroupPictureListBean has an int gid, so moving a gid between them needs a
         * cast.
         */
        public List<GroupHousePictureListBean> groupHousePictureList;
        public List<GroupPictureListBean> groupPictureList;
        public List<SectionsBean> sections;

        /**
         * 是否分表 1--分表 0--没有分表
         */
        public int separated;
        public PropsBean props;
        public GeoBean geo;

        public static class GeoBean {
            public String address;
            public double latitude;
            public double longitude;
            public PlateBean plate;

            public static class PlateBean {
                public int cityId;
                public String cityName;
                public String districtId;
                public String districtName;
                public String provinceId;
                public String provinceName;
            }
        }

        /**
         * In SectionsBean, max is a double but min is a String, so a range check must parse min
         * first.
         */
        public static class SectionsBean {
            public int commission;
            public double max;
            public String min;
        }

        public static class PropsBean {
            public int app_id;
            public int classify1;
            public int auto_upgrade;
        }

        public static class GroupHousePictureListBean {
            public long gid;
            public String houseArea;
            public int houseType;
            public String picture;
        }

        /**
         * Has the same four fields as CommunityPreviewSubmitBean.GroupPictureListBean but is a
         * separate type, so values must be copied field by field.
         */
        public static class GroupPictureListBean {
            public int gid;
            public String picture;
            public int pictureType;
            public int sort;
        }
    }
}
