package com.norleria.butler.butler.workplace.equipment.manager.contract;

/**
 * A page that exposes a title and subtitle and is told its position.
 */
public interface PageView {
    String getSelectedName();

    void setPosition(int position);

    String getSubtitle();
}
