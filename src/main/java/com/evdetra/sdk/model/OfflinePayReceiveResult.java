package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/** 线下转账凭证提交结果 */
public class OfflinePayReceiveResult extends BaseModel {
}
