/*
 * Serializable carrier for one picture group: a cover path, its CommunityPicBean list, a name, and
 * three position values (sort, position_id and position).
 */
package com.norleria.butler.butler.workplace.bean.community;

import java.io.Serializable;
import java.util.List;

/**
 * @description 小区图片信息
 */

public class CommunityPictureParamBean implements Serializable {
    public String coverPic;
    public List<CommunityPicBean> pics;

    public String name;

    /**
     * 在列表中的位置
     */
    public int sort;
    /**
     * 在列表中的位置id
     */
    public int position_id;
    public int position;
}
