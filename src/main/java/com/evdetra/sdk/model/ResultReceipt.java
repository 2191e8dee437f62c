package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/** 充值受理结果 */
public class ResultReceipt extends BaseModel {
}
