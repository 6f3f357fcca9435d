/*
 * Declares an empty utility class with no fields or methods.
 */
package com.github.galnobex.utils;

public class IntentUtils {
}
