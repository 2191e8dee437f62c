/*
 * Holds community preview data for submission: user ids, a cover picture, an intra string and a
 * picture list. Each picture carries its gid, type and sort.
 */
package com.norleria.butler.butler.workplace.bean.community;

import java.util.List;

/**
 * @description 小区预览提交数据
 */

public class CommunityPreviewSubmitBean {


    public int bguid;
    public String coverPicture;
    public int gjuid;
    public String intra;
    public int uid;

    public List<GroupPictureListBean> groupPictureList;

    public static class GroupPictureListBean {
        public int gid;
        public String picture;
        public int pictureType;
        public int sort;
    }
}
