package com.evdetra.sdk.model;

import com.evdetra.sdk.base.BaseModel;

/** 开户结果 */
public class ResultCreate extends BaseModel {
}
