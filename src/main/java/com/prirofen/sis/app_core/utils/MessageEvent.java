package com.prirofen.sis.app_core.utils;

/**
 * EventBus message: a type key plus up to two payloads (e.g. product id and the changed value).
 */
public class MessageEvent {
    public final String type;
    /**
     * data and extra are null when the shorter constructors are used. All fields are final.
     */
    public final Object data;
    public final Object extra;

    public MessageEvent(String type) {
        this(type, null, null);
    }

    public MessageEvent(String type, Object data) {
        this(type, data, null);
    }

    public MessageEvent(String type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }
}
