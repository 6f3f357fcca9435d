/*
 * Empty class; it declares no codes or other members.
 */
package com.github.galnobex.platform;

public class PlatformErrCode {
}
