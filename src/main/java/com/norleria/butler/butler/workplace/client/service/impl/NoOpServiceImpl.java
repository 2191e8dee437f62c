/*
 * Provides ServiceContract.Model with only what BaseApiHelper supplies and adds no members of its
 * own.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.contract.ServiceContract;
import com.norleria.butler.common.http.base.BaseApiHelper;

public class NoOpServiceImpl extends BaseApiHelper implements ServiceContract.Model {

}
