package com.norleria.butler.butler.workplace.equipment.manager.contract;

/**
 * The screen that holds the inspection task pages: it gives them the picked service centre and
 * community and is told the count of waiting tasks.
 */
public interface PageView {
    String getCommunityId();

    void setWaitingCount(int count);

    String getServiceCenterId();
}
