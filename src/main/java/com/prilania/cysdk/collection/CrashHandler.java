package com.prilania.cysdk.collection;

/**
 * 外部自定义异常处理
 */
public interface CrashHandler {
    /**
     * 捕获异常
     */
    void uncaughtException(Thread t, Throwable e);
}
