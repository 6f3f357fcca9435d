/*
 * Process-wide static settings: a logging switch, on by default, and an app id.
 */
package com.github.galnobex.pay.common;

public class PayConfigure {

    public static boolean logEnabled = true;

    public static String appId;
}
