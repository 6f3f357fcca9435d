package com.github.galnobex.ubt.event;

/**
 * UBT 日志事件
 */

public class UBTTrackEvent {
}
