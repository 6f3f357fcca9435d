/*
 * Platforms a login result can come from; QQ tags results with QQ.
 */
package com.github.galnobex.platform;

public enum PlatformType {
    QQ, SINA, WX
}
