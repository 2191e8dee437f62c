/*
 * Response model listing rooms, each with a string id, an integer floor number and a room number
 * string.
 */
package com.norleria.butler.butler.workplace.bean.clue.publish;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class RoomsInfoBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {
        public List<RoomsBean> rooms;

        public static class RoomsBean {
            public String room_id;
            public int floor_number;
            public String room_number;
        }
    }
}
