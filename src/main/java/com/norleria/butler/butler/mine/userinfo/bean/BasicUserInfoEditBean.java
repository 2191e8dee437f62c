/*
 * Holds a status int and a result with a contact's basic fields. Three of those fields are nested
 * int key and string value pairs, the same code-plus-text shape as the enums in this package.
 * Every class here implements Serializable, so the whole object graph can go through Java
 * serialization.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import java.io.Serializable;

public class BasicUserInfoEditBean implements Serializable{

    public int apistatus;
    public ResultBean result;

    public static class ResultBean implements Serializable{

        public String name;
        public long birthdate;
        public String mobile;
        public int id;
        public int sex;
        public String profession;
        public String workAddress;
        public String residenceAddress;
        public long getLicenseDate;

        public AnnualIncomeBean annualIncome;
        public EducationLevelBean educationLevel;
        public MarriageStatusBean marriageStatus;

        public static class AnnualIncomeBean implements Serializable{

            public int key;
            public String value;
        }

        public static class EducationLevelBean implements Serializable{

            public int key;
            public String value;
        }

        public static class MarriageStatusBean implements Serializable{

            public int key;
            public String value;
        }
    }
}
