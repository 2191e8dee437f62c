package com.norleria.butler.butler.workplace.bean.community;

import java.util.List;

/**
 * Groups pictures under one picture type and name. compareTo orders groups by ascending sort, so
 * sort 1 comes before sort 4 because 1 - 4 is negative.
 */
public class CommunitySortImageBean implements Comparable<CommunitySortImageBean> {
    public int pictureType;
    public String typeName;
    public List<CommunityPicBean> pics;
    public int sort;
    public boolean hasAdapter;

    @Override
    public int compareTo(CommunitySortImageBean o) {
        return this.sort - o.sort;
    }
}
