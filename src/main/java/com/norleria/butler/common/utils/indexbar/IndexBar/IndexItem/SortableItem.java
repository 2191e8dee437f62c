package com.norleria.butler.common.utils.indexbar.IndexBar.IndexItem;

import com.norleria.butler.common.utils.indexbar.suspension.Suspensible;

/**
 * A row the IndexBar sorts and groups: by the pinyin of its target text, under the target's first
 * letter ("#" for anything that is no letter).
 */
public abstract class SortableItem implements Suspensible {

    /**
     * The group letter, set by IndexBar.setSourceData.
     */
    private String indexTag;
    /**
     * The target in upper-case pinyin, set by IndexBar.setSourceData.
     */
    private String indexPinyin;

    /**
     * The text the row is sorted by, e.g. a name.
     */
    public abstract String getTarget();

    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public String getIndexPinyin() {
        return indexPinyin;
    }

    public void setIndexPinyin(String indexPinyin) {
        this.indexPinyin = indexPinyin;
    }

    @Override
    public String getSuspensionTag() {
        return indexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
