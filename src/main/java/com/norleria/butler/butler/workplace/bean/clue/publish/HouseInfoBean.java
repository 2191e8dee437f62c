/*
 * Response model listing buildings, each with an id and a number, and each building's units with
 * their own id and number, so units are read through the building that contains them.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class HouseInfoBean extends BaseHttpBean {

    public ResultBean result;
    public static class ResultBean {
        public List<BuildingsBean> buildings;

        public static class BuildingsBean {

            public String building_id;
            public String building_number;
            public List<UnitsBean> units;

            public static class UnitsBean {

                public String unit_id;
                public String unit_number;
            }
        }
    }
}
