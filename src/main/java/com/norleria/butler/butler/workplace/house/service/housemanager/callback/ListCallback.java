/*
 * Marker type for list request callbacks; it adds nothing to HttpCallback, and
 * ListPresenterImpl.ListResponseCallback implements it.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.callback;

import com.norleria.butler.common.http.request.HttpCallback;

public interface ListCallback extends HttpCallback {

}
