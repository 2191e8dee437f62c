// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library) MultiItemEntity, which no registry serves:
// a row that tells BaseMultiItemQuickAdapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
