/*
 * Empty annotation type; without @Retention it is kept in class files but cannot be seen through
 * reflection.
 */
package com.github.galnobex.uc.utils;

public @interface IELoginUIStatus {
}
