/*
 * Declares getters for a community id and a service center id.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.label;

public interface ClueLabels {

    String getCommunityId();

    String getServiceCenterId();
}
