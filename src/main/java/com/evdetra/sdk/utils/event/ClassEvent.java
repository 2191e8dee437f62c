package com.evdetra.sdk.utils.event;

/**
 * EventBus事件：类型见DataManager中的常量，数据为接口结果
 */
public class ClassEvent<T> {
    private final int type;
    private final T data;

    public ClassEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
