/*
 * A photo entry for a multi-type list, where getItemType returns type. type is 0 after the no-arg
 * constructor and becomes 1 once a path is given, either by the two-argument constructor or by
 * setPath.
 */
package com.norleria.butler.butler.workplace.bean.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @description 小区现场照片信息
 */
public class CommunityPicBean implements MultiItemEntity, Serializable, Comparable<CommunityPicBean> {
    public String path;
    public int type = 0;

    public boolean isCover = false;
    /**
     * 图片所在列表中的排序字段
     */
    public int sort;

    public CommunityPicBean() {
        // The large default sort places empty entries after pictured ones. For example, compareTo
        // on sort 3 against 999999 gives a negative result.
        sort = 999999;
    }

    public CommunityPicBean(String path, int sort) {
        this.path = path;
        this.type = 1;
        this.sort = sort;
    }

    public void setCover(boolean b) {
        this.isCover = b;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setPath(String path) {
        this.path = path;
        type = 1;
    }

    @Override
    public String toString() {
        return "CommunityPicBean{" +
                "path='" + path + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int compareTo(CommunityPicBean o) {
        return this.sort - o.sort;
    }
}
