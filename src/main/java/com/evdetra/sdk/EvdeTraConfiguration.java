package com.evdetra.sdk;

import android.content.Context;

import com.evdetra.sdk.service.EvdeTraConfigBuilder;

/**
 * 接入方创建的SDK配置
 */
public class EvdeTraConfiguration extends EvdeTraConfigBuilder {
    public EvdeTraConfiguration(Context context) {
        super(context);
    }
}
