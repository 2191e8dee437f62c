package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.callback;

/**
 * describe:数量回调
 */

public interface PatrolCountCallback {
    /**
     * The counts are ElectronicPatrolCountBean.result's first and second.
     */
    void onCountChanged(int waitingCount, int patrollingCount);
}
