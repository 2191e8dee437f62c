/*
 * Reports a waiting count; EquipmentMaintenanceActivity rebuilds its tab titles from it.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.callback;

public interface StatusCallback {
    void onWaitingCount(int count);
}
