/*
 * Maps a group list response with Gson. The JSON key "result" fills result and "data" fills
 * groupList.
 */
package com.norleria.butler.butler.mine.userinfo.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class GroupListBean extends BaseHttpBean{
    @SerializedName("result")
    public GroupListResultBean result;
    public class GroupListResultBean extends BaseHttpResultBean{
        @SerializedName("data")
        public List<GroupBean> groupList;

        public class GroupBean {
            public long createAt;
            /**
             * Typed as Object, so any JSON shape is accepted and no structure is assumed.
             */
            public Object delete;
            public int id;
            public String name;
            public int num;
            public int userId;
            public Object uids;
            public long updateAt;

            /**
             * A Boolean object rather than a primitive. GroupAdapter.syncSelection sets it from
             * its selection map when a list is loaded.
             */
            public Boolean selected;
        }
    }
}
