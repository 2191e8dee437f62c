package com.norleria.butler.common.utils.entity;

/**
 * The tab entry of {@link com.norleria.butler.common.utils.tab.TabEntity} under the entity package.
 */
public class TabEntity extends com.norleria.butler.common.utils.tab.TabEntity {

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        super(title, selectedIcon, unselectedIcon);
    }
}
