/*
 * Empty interface with no constants or methods.
 */
package com.github.galnobex.utils;

public interface RegexConstant {
}
