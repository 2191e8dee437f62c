/*
 * Models the body of a community detail response as nested holders with public fields and no
 * logic. CommunityInfoBean adds one result field to BaseHttpBean. ResultBean holds the community's
 * identity, member counts, contact numbers, rates, dates and listing counts. It nests GeoBean with
 * PlateBean for location, PropsBean, a list of SectionsBean and two picture lists. Similar
 * quantities use different Java types, so check each field's type before formatting or comparing
 * it.
 */
package com.norleria.butler.butler.workplace.bean.housemanager;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CommunityInfoBean extends BaseHttpBean{

    public ResultBean result;


    public static class ResultBean {

        /**
         * creadate is a String while completionTime is a long, so the two dates need different
         * parsing.
         */
        public String creadate;   //创建时间
        public int creatorId;
        public int gid;  //小区gid
        public int id;  //小区id
        public String name;  //小区名称
        public GeoBean geo;
        public int dict_status;
        public int members;  //成员数
        public int level;
        public int maxMembers;  //最大成员数
        public int status;
        public String settings;
        public String serial_number;
        public String serial_name;
        public String intra;  //小区简介
        /**
         * Entries here carry a pictureType and a sort order, whereas groupHousePictureList entries
         * carry a house type and an area for each picture.
         */
        public List<GroupPictureListBean> groupPictureList;
        public String villaType;  //别墅类型
        public int cat2;   //物业类型
        /**
         * The floor-area ratio is a double so fractional values can be held; rate fields below are
         * ints.
         */
        public double plotratio;  //容积率
        public int totalBuildingCount;  //总栋数
        public String closedDeveloper;  //是否封闭
        public String phone_transfer;
        public String houseManager; //物业管理者
        public String phone_400_extension;
        public String phone_400;
        /**
         * greeningRates is an int, while propertyFeeRate, rent_rate and sales_rate are Strings;
         * plotratio is the only fractional number.
         */
        public int greeningRates; //绿化率
        public int parkingCount;  //车位
        public int cat1;
        public int cat3;
        public String city;
        public String postCode;
        public int role;   //角色id
        public long completionTime; //完成时间
        public String buildTotalArea;
        public String propertyRight; //产权类型
        public String structure;
        public int cost_type;
        public PropsBean props;
        public int activetime;
        public List<GroupHousePictureListBean> groupHousePictureList;
        public List<SectionsBean> sections;
        public String propertyFeeRate; //物业费率
        public int planHouseholdCount;
        public int recommendDegree;
        public int rent_number;
        public String rent_rate;
        public int rented_number;
        public String sales_rate;
        public int sell_number;
        public int sold_number;

        /**
         * Holds the location: latitude and longitude are doubles, for example 21.947364 and
         * 108.66067 in the sample, with the administrative plate nested inside.
         */
        public static class GeoBean {
            /**
             * address : 广西壮族自治区钦州市钦州港经济技术开发区东湾街道南北广场
             * latitude : 21.947364
             * longitude : 108.66067
             * plate : {"cityId":0,"cityName":"ningd ","districtId":"","districtName":"拉林河","provinceId":"0","provinceName":""}
             */
            public String address;
            public double latitude;
            public double longitude;
            public PlateBean plate;

            /**
             * The sample sends cityId as a bare number but provinceId as a quoted string. That
             * matches cityId being an int and districtId and provinceId being Strings, so these
             * two ids must be compared as text.
             */
            public static class PlateBean {
                /**
                 * cityId : 0
                 * cityName : ningd
                 * districtId :
                 * districtName : 拉林河
                 * provinceId : 0
                 * provinceName :
                 */
                public int cityId;
                public String cityName;
                public String districtId;
                public String districtName;
                public String provinceId;
                public String provinceName;

            }
        }

        public static class PropsBean {
            /**
             * app_id : 1
             * auto_upgrade : 0
             * classify1 : 1
             */

            public int app_id;
            public int auto_upgrade; //自动升级楼栋
            public int classify1;
        }

        /**
         * min is typed Object while max is an int, so code reading min must check its runtime type
         * before treating it as a number.
         */
        public static class SectionsBean {
            public int commission;
            public int max;
            public Object min;
        }


        public static class GroupPictureListBean {

            public int gid;
            public String picture;
            public int pictureType;
            public int sort;


        }

        public static class GroupHousePictureListBean {

            /**
             * gid is a long here but an int in GroupPictureListBean, and houseArea is a double
             * here but a String in UploadHouseInfoPicBean. Moving values between these picture
             * beans therefore needs explicit conversion.
             */
            public long gid;
            public String picture;
            public int houseType;
            public double houseArea;

        }
    }
}
