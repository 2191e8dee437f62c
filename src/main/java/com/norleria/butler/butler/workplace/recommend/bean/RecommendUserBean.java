/*
 * Response of the recommend-user lookup made by RecommendUserListRequest, which passes result on
 * only when it is non-null. Users arrive split into validList and invalidList.
 */
package com.norleria.butler.butler.workplace.recommend.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class RecommendUserBean extends BaseHttpBean{

    public RecommendUserResultBean result;

    public static class RecommendUserResultBean{

        public List<RecommendUserDataBean> validList;
        public List<RecommendUserDataBean> invalidList;

    }

    public static class RecommendUserDataBean{
        //id
        public String id;
        //shihuiuid
        public String norleriaUid;
        //昵称
        public String nickName;
        //备注名
        public String remarkName;
        //姓名
        public String name;
        //性别
        public int sex;
        //等级
        public String degree;
        //九宫格头像列表
        public String img;
        //是否是管家
        public int ratio;


        public String userName;
        //是否处于被选择状态
        public boolean seleted;

        /**
         * valid is a plain boolean next to the two lists; nothing here keeps it in step with the
         * list that holds the user.
         */
        public boolean valid;

    }
}
