/*
 * Holds a three-level tree: named top entries, named second-level entries, and leaf entries. The
 * leaves carry ids, city, community, building and unit, the same fields as
 * HousingInfoEditBean.HouseBean. Readers walk data, then nextLevel, then nextLevel to reach a
 * leaf.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import java.util.List;

public class SubCommuntiyBean {

    public int apistatus;
    public ResultBean result;

    public static class ResultBean {
        public List<DataBean> data;

        public static class DataBean {

            public String name;
            public List<NextLevelBeanX> nextLevel;

            public static class NextLevelBeanX {

                public String name;
                public List<NextLevelBean> nextLevel;

                public static class NextLevelBean {

                    public String unit;
                    public String communityName;
                    public String cityName;
                    public int cityId;
                    public String name;
                    public int id;
                    public String building;
                }
            }
        }
    }
}
