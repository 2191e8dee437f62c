/*
 * Plain holder for a tab's id, title and state value, all public fields.
 */
package com.norleria.butler.common.widget.tabview;

/**
 *
 * 顶部选项卡数据定义
 */

public class TabItem {
    public int id = -1, state = 0;
    public String title = null;

    public TabItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

}
