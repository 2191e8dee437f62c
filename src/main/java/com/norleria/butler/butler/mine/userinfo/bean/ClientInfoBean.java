/*
 * Holds the full record of one contact: base profile, social account, a list of houses, and the
 * plain strings remarkName, tags and deleteContactHouseIds. String fields start as "" rather than
 * null. House entries start with empty nested beans, so a newly created entry can be filled in
 * field by field without null checks. The nested key/value classes are separate types from the
 * ones in the edit beans, so moving data between them means copying field by field.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import java.io.Serializable;
import java.util.List;

public class ClientInfoBean implements Serializable {

    public ResultBean result;
    public int apistatus;

    public static class ResultBean implements Serializable {
        public String remarkName = "";
        public int id;
        public ContactBaseBean contactBase;
        public ContactSocialBean contactSocial;
        public List<ContactHouseListBean> contactHouseList;
        public int isShow;
        /**
         * Kept as a single string that starts empty; no list type is used for it.
         */
        public String deleteContactHouseIds = "";
        public String tags = "";

        /**
         * Has the same fields as BasicUserInfoEditBean.ResultBean plus img, but id is a long here
         * instead of an int, and the strings default to "".
         */
        public static class ContactBaseBean implements Serializable {

            public AnnualIncomeBean annualIncome;
            public long img;
            public String name = "";
            public String profession = "";
            public int sex;
            public long id;
            public long getLicenseDate;
            public String mobile = "";
            public long birthdate;
            public MarriageStatusBean marriageStatus;
            public String residenceAddress = "";
            public EducationLevelBean educationLevel;
            public String workAddress = "";

            public static class AnnualIncomeBean implements Serializable {

                public int key;
                public String value = "";
            }

            public static class MarriageStatusBean implements Serializable {

                public int key;
                public String value = "";
            }

            public static class EducationLevelBean implements Serializable {

                public int key;
                public String value = "";
            }
        }

        /**
         * Has the same fields as SocialInfoEditBean.ResultBean, but id is a long instead of an
         * int, and the strings default to "".
         */
        public static class ContactSocialBean implements Serializable {

            public String carrier = "";
            public int norleriaUid;
            public String email = "";
            public long regTime;
            public String mobileOs = "";
            public String deviceNo = "";
            public String nickName = "";
            public String weiboNickname = "";
            public String weiboUid = "";
            public String mobile = "";
            public long id;
        }

        /**
         * Each nested bean is created when the entry is built, so reads such as house.cityName
         * never start from a null house. Note that houseId is an int while house.id is a long.
         */
        public static class ContactHouseListBean implements Serializable {

            public long id;
            public ResidenceStatusBean residenceStatus = new ResidenceStatusBean();
            public ResidenceDateBean residenceDate = new ResidenceDateBean();
            public long lastDecorationDate;
            public HouseBean house = new HouseBean();
            public int isLoan;
            public HouseOwnershipBean houseOwnership = new HouseOwnershipBean();
            public int houseId;
            public long contactId;
            public String address = "";

            public static class ResidenceStatusBean implements Serializable {

                public int key;
                public String value = "";
            }

            public static class ResidenceDateBean implements Serializable {

                public int key;
                public String value = "";
            }

            public static class HouseBean implements Serializable {

                public String communityName = "";
                public long id;
                public String building = "";
                public String room = "";
                public String cityName = "";
                public long cityId;
                public String unit = "";
            }

            public static class HouseOwnershipBean implements Serializable {
                public int key;
                public String value = "";
            }
        }
    }
}
